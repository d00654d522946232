/*
 * Binds GenericAggregatedService to AggregatedVehicleIdling records; the save override repeats the
 * inherited signature, leaving the batch-save contract unchanged for callers.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedVehicleIdling;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedVehicleIdlingService extends GenericAggregatedService<AggregatedVehicleIdling> {
  @Override
  List<AggregatedVehicleIdling> save(List<AggregatedVehicleIdling> aggregatedVehicleIdlings);
}
