/*
 * Binds GenericAggregatedService to AggregatedUnscheduledStoppage records; save is redeclared with
 * the signature it already inherits, so the contract for callers stays the same.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedUnscheduledStoppage;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedUnscheduledStoppageService extends GenericAggregatedService<AggregatedUnscheduledStoppage> {

  @Override
  List<AggregatedUnscheduledStoppage> save(List<AggregatedUnscheduledStoppage> aggregatedUnscheduledStoppages);

}
