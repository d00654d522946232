/*
 * Stores and reads aggregated hub stoppages through the repository. Before saving, each item gets
 * a composite id built from its key fields, so saving a stoppage with the same key again writes to
 * the same Mongo document instead of adding a new one. Reads go straight through to the
 * repository.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedHubStoppage;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedHubStoppageRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedHubStoppageService;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedHubStoppageServiceImpl implements AggregatedHubStoppageService{
    @Autowired
    AggregatedHubStoppageRepository aggregatedHubStoppageRepository;

    /**
     * For a null reason, place 42 and a start time of 1000 ms, this builds an id such as
     * "<entityType>|-|42|<frequency>|1000". The entityType and startTime fields must be non-null,
     * and the items are changed in place.
     */
    private void setupIDs(List<AggregatedHubStoppage> aggregatedHubStoppages) {
        for (AggregatedHubStoppage aggregatedHubStoppage : aggregatedHubStoppages) {
            String reason = aggregatedHubStoppage.getReason() == null ? "-" : aggregatedHubStoppage.getReason();
            aggregatedHubStoppage.setId(String.format("%s|%s|%d|%s|%d",
                    aggregatedHubStoppage.getEntityType().toString(),
                    reason, aggregatedHubStoppage.getPlaceId(),
                    aggregatedHubStoppage.getAggregationFrequency(),
                    aggregatedHubStoppage.getStartTime().getMillis()));
        }
    }

    @Override
    public List<AggregatedHubStoppage> findByStartTimeBetweenAndPlaceIdIn(DateTime startTime, DateTime endTime, List<Long> placeIds) {
        return aggregatedHubStoppageRepository.findByStartTimeBetweenAndPlaceIdIn(
                startTime, endTime, placeIds);
    }

    @Override
    public List<AggregatedHubStoppage> save(List<AggregatedHubStoppage> aggregatedHubStoppages) {
        setupIDs(aggregatedHubStoppages);
        return (List<AggregatedHubStoppage>) aggregatedHubStoppageRepository.save(aggregatedHubStoppages);
    }
}
