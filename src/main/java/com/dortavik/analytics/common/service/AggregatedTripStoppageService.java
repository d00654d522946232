/*
 * Service contract for aggregated trip stoppages, typing the generic aggregated save to
 * AggregatedTripStoppage lists.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.model.mongo.AggregatedTripStoppage;

import java.util.List;

public interface AggregatedTripStoppageService extends GenericAggregatedService<AggregatedTripStoppage> {
    @Override
    List<AggregatedTripStoppage> save(List<AggregatedTripStoppage> aggregatedTripStoppages);
}
