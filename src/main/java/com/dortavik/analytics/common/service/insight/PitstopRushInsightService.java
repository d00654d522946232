/*
 * Contract for pitstop rush insights that adds one finder to the generic insight service,
 * selecting by slice, aggregation frequency, a start and an end time and a list of place ids.
 */
package com.dortavik.analytics.common.service.insight;

import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.PitstopRushInsight;
import com.dortavik.analytics.common.service.GenericInsightService;

import java.util.List;

import org.joda.time.DateTime;

public interface PitstopRushInsightService extends GenericInsightService<PitstopRushInsight> {

	public List<PitstopRushInsight> findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(Long slice, TimeFrequency frequency, DateTime startTime, DateTime endTime, List<Long> placeIds);

}
