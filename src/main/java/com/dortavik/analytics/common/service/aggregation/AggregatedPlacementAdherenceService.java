/*
 * Binds GenericAggregatedService to AggregatedPlacementAdherence; save is redeclared with the
 * inherited signature, and its implementation assigns composite ids from place, time, frequency
 * and commodity first.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPlacementAdherence;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedPlacementAdherenceService extends GenericAggregatedService<AggregatedPlacementAdherence> {

  @Override
  List<AggregatedPlacementAdherence> save(List<AggregatedPlacementAdherence> aggregatedPlacementAdherences);

}
