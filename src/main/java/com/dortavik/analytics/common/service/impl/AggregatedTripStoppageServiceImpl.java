/*
 * Saves aggregated trip stoppages after giving each one a composite id that includes the stoppage
 * reason. AggregatedTripStoppageMongoRepository does the storage. A later save with the same key
 * fields overwrites the earlier document.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.model.mongo.AggregatedTripStoppage;
import com.dortavik.analytics.common.repository.mongo.AggregatedTripStoppageMongoRepository;
import com.dortavik.analytics.common.service.AggregatedTripStoppageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedTripStoppageServiceImpl implements AggregatedTripStoppageService {

    @Autowired
    AggregatedTripStoppageMongoRepository aggregatedTripStoppageMongoRepository;

    /**
     * Joins entity type, reason, from, to, frequency and start time in epoch milliseconds with
     * '|'. Entity type and start time must be non-null.
     */
    private void setupIDs(List<AggregatedTripStoppage> aggregatedTripStoppages) {
        for (AggregatedTripStoppage aggregatedTripStoppage: aggregatedTripStoppages) {
            // A null reason becomes "-", so reasonless stoppages share a key slot, while different
            // reasons give distinct ids.
            String reason = aggregatedTripStoppage.getReason() == null ? "-" : aggregatedTripStoppage.getReason();
            aggregatedTripStoppage.setId(aggregatedTripStoppage.getSummarizedEntityType().toString() + '|' +
                            reason + '|' +
                            aggregatedTripStoppage.getFrom() + '|' +
                            aggregatedTripStoppage.getTo() + '|' +
                            aggregatedTripStoppage.getAggregationFrequency() + '|' +
                            aggregatedTripStoppage.getStartTime().getMillis()
            );
        }
    }

    @Override
    public List<AggregatedTripStoppage> save(List<AggregatedTripStoppage> aggregatedTripStoppages) {
        // Ids must exist before the save so that repeated saves replace documents rather than
        // duplicate them.
        setupIDs(aggregatedTripStoppages);
        return (List<AggregatedTripStoppage>) aggregatedTripStoppageMongoRepository.save(aggregatedTripStoppages);
    }
}
