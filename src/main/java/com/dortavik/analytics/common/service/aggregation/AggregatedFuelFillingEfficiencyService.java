/*
 * Binds GenericAggregatedService to AggregatedFuelFillingEfficiency; save is redeclared with the
 * inherited signature, and its implementation gives each record a composite id first.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedFuelFillingEfficiency;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedFuelFillingEfficiencyService
        extends GenericAggregatedService<AggregatedFuelFillingEfficiency> {

  @Override
  List<AggregatedFuelFillingEfficiency> save(List<AggregatedFuelFillingEfficiency> aggregatedFuelFillingEfficiencies);

}
