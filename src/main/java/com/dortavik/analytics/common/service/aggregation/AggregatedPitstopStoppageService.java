/*
 * Binds GenericAggregatedService to AggregatedPitstopStoppage; save is redeclared unchanged, and
 * its implementation builds ids that include entity type and reason before storing.
 */
package com.dortavik.analytics.common.service.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPitstopStoppage;
import com.dortavik.analytics.common.service.GenericAggregatedService;

import java.util.List;

public interface AggregatedPitstopStoppageService extends GenericAggregatedService<AggregatedPitstopStoppage> {

  @Override
  List<AggregatedPitstopStoppage> save(List<AggregatedPitstopStoppage> aggregatedPitstopStoppages);

}
