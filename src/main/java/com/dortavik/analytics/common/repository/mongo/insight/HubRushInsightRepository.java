/*
 * Spring Data repository for HubRushInsight documents, whose one query is derived from its method
 * name.
 */
package com.dortavik.analytics.common.repository.mongo.insight;

import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.HubRushInsight;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface HubRushInsightRepository extends
    CrudRepository<HubRushInsight, String> {

  /**
   * Matches one slice and frequency, windows lying wholly inside fromDate..toDate with both bounds
   * inclusive, and a placeId equal to any of filteredPlaceIds.
   */
  List<HubRushInsight> findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
      Long slice, TimeFrequency aggregationFrequency, DateTime fromDate,
      DateTime toDate, List<Long> filteredPlaceIds);

}
