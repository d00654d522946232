/*
 * Service contract for aggregated hub stoppages built on the generic aggregated service, with save
 * redeclared here using the concrete list type.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedHubStoppage;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedHubStoppageService extends GenericAggregatedService<AggregatedHubStoppage> {

    @Override
    List<AggregatedHubStoppage> save(List<AggregatedHubStoppage> aggregatedHubStoppages);
}
