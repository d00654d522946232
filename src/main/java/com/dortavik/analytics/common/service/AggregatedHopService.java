/*
 * Service contract for aggregated hops: a list save typed to AggregatedHop, and lookup by exact
 * start time.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.model.mongo.AggregatedHop;

import java.util.List;

import org.joda.time.DateTime;

public interface AggregatedHopService extends GenericAggregatedService<AggregatedHop> {
    @Override
    List<AggregatedHop> save(List<AggregatedHop> aggregatedHops);
    List<AggregatedHop> findByStartTime(DateTime startTime);
}
