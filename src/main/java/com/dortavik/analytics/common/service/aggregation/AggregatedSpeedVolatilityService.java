/*
 * Binds GenericAggregatedService to AggregatedSpeedVolatility records; save is redeclared with
 * exactly the inherited signature, so callers see the same contract.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedSpeedVolatility;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedSpeedVolatilityService extends GenericAggregatedService<AggregatedSpeedVolatility> {

  @Override
  List<AggregatedSpeedVolatility> save(List<AggregatedSpeedVolatility> aggregatedSpeedVolatilities);

}
