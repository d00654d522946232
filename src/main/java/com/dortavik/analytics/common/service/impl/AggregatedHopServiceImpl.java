/*
 * Saves aggregated hops after giving each one a composite id, and reads them back by start time.
 * Every storage call goes to AggregatedHopMongoRepository.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.model.mongo.AggregatedHop;
import com.dortavik.analytics.common.repository.mongo.AggregatedHopMongoRepository;
import com.dortavik.analytics.common.service.AggregatedHopService;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedHopServiceImpl implements AggregatedHopService {

    @Autowired
    AggregatedHopMongoRepository aggregatedHopMongoRepository;

    /**
     * Joins entity type, from, to, aggregation frequency and start time in epoch milliseconds with
     * '|'; for example, type HOP from 5 to 9 starting at 1000 gives HOP|5|9|<frequency>|1000.
     * Entity type and start time must be non-null, because toString and getMillis are called on
     * them.
     */
    private void setupIDs(List<AggregatedHop> aggregatedHops) {
        for (AggregatedHop aggregatedHop: aggregatedHops) {
            aggregatedHop.setId(aggregatedHop.getSummarizedEntityType().toString() + '|' +
                            aggregatedHop.getFrom() + '|' +
                            aggregatedHop.getTo() + '|' +
                            aggregatedHop.getAggregationFrequency() + '|' +
                            aggregatedHop.getStartTime().getMillis()
            );
        }
    }

    @Override
    public List<AggregatedHop> save(List<AggregatedHop> aggregatedHops) {
        // Ids come first, so saving a hop whose key fields match a stored hop replaces that
        // document instead of adding a copy.
        setupIDs(aggregatedHops);
        return (List<AggregatedHop>) aggregatedHopMongoRepository.save(aggregatedHops);
    }

    @Override
    public List<AggregatedHop> findByStartTime(DateTime startTime) {
        return aggregatedHopMongoRepository.findByStartTime(startTime);
    }
}
