/*
 * Binds GenericAggregatedService to AggregatedTatAdherence; the redeclared save has the same
 * signature as the inherited one and changes nothing for callers.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedTatAdherence;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedTatAdherenceService extends GenericAggregatedService<AggregatedTatAdherence> {

  @Override
  List<AggregatedTatAdherence> save(List<AggregatedTatAdherence> aggregatedTatAdherences);

}
