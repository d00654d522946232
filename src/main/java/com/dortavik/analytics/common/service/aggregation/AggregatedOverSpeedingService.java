/*
 * Binds GenericAggregatedService to AggregatedOverSpeeding; save keeps the inherited signature,
 * and its implementation stamps composite ids before the batch is stored.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedOverSpeeding;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedOverSpeedingService extends GenericAggregatedService<AggregatedOverSpeeding> {
  @Override
  List<AggregatedOverSpeeding> save(List<AggregatedOverSpeeding> aggregatedOverSpeedings);
}
