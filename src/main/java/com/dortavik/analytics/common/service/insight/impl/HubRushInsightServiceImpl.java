/*
 * Saves hub rush insights under a composite id of place, slice, start time and aggregation
 * frequency, and hands a slice, frequency, time-window and place-list query straight to the
 * repository; save assigns ids before the repository sees the list.
 */
package com.dortavik.analytics.common.service.insight.impl;

import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.HubRushInsight;
import com.dortavik.analytics.common.repository.mongo.insight.HubRushInsightRepository;
import com.dortavik.analytics.common.service.insight.HubRushInsightService;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HubRushInsightServiceImpl implements HubRushInsightService {

  private static final Logger log = LoggerFactory.getLogger(HubRushInsightServiceImpl.class);

  @Autowired HubRushInsightRepository hubRushInsightRepository;

  /**
   * Writes the key into each element in place, so records agreeing on all four fields share an id;
   * start time enters as epoch millis, so place 7, slice 3 starting at millis 1000 gives
   * "7|3|1000|" plus the frequency's string form.
   */
  private void setupIDs(List<HubRushInsight> hubRushInsights) {
    for (HubRushInsight hubRushInsight : hubRushInsights) {
      hubRushInsight.setId(
          String.format(
              "%d|%d|%d|%s",
              hubRushInsight.getPlaceId(),
              hubRushInsight.getSlice(),
              hubRushInsight.getStartTime().getMillis(),
              hubRushInsight.getAggregationFrequency()));
    }
  }

  @Override
  public List<HubRushInsight> save(List<HubRushInsight> hubRushInsights) {
    setupIDs(hubRushInsights);
    return (List<HubRushInsight>) hubRushInsightRepository.save(hubRushInsights);
  }

  @Override
  public List<HubRushInsight> findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
      Long slice,
      TimeFrequency frequency,
      DateTime startTime,
      DateTime endTime,
      List<Long> placeIds) {
    // Matches only insights starting at or after startTime and ending at or before endTime.
    return hubRushInsightRepository
        .findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            slice, frequency, startTime, endTime, placeIds);
  }
}
