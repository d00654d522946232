/*
 * Service contract for hub rush insights, extending the generic insight service with one lookup
 * that matches the repository query of the same name: slice, frequency, windows inside
 * fromDate..toDate inclusive, and listed place ids.
 */
package com.dortavik.analytics.common.service.insight;

import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.HubRushInsight;
import com.dortavik.analytics.common.service.GenericInsightService;

import java.util.List;

import org.joda.time.DateTime;

public interface HubRushInsightService extends GenericInsightService<HubRushInsight> {

  List<HubRushInsight> findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
      Long slice, TimeFrequency aggregationFrequency, DateTime fromDate,
      DateTime toDate, List<Long> filteredPlaceIds);

}
