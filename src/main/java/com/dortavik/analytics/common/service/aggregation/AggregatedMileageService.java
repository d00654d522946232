/*
 * Binds GenericAggregatedService to AggregatedMileage; the redeclared save keeps the inherited
 * signature, and its implementation assigns composite ids before storing.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedMileage;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedMileageService extends GenericAggregatedService<AggregatedMileage> {

  @Override
  List<AggregatedMileage> save(List<AggregatedMileage> aggregatedMileages);

}
