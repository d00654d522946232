/*
 * Spring service that stores and queries pitstop rush insights in Mongo. Save gives each insight a
 * composite id before one batch repository save, and the finder passes its arguments on unchanged.
 */
package com.dortavik.analytics.common.service.insight.impl;

import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.PitstopRushInsight;
import com.dortavik.analytics.common.repository.mongo.insight.PitstopRushInsightRepository;
import com.dortavik.analytics.common.service.insight.PitstopRushInsightService;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PitstopRushInsightServiceImpl implements PitstopRushInsightService {

	private static final Logger log = LoggerFactory.getLogger(PitstopRushInsightServiceImpl.class);

	@Autowired
	PitstopRushInsightRepository pitstopRushInsightRepository;
	
	/**
	 * The id joins place id, slice, start time in epoch milliseconds and aggregation frequency
	 * with '|'. For example, place 7, slice 3 and start 3600000 give '7|3|3600000|' followed by
	 * the frequency. Start time must be non-null, and end time is left out, so two insights
	 * sharing these four fields map to one id.
	 */
	private void setupIDs(List<PitstopRushInsight> insights) {
		for (PitstopRushInsight insight : insights) {
			insight.setId(String.format("%d|%d|%d|%s", insight.getPlaceId(), insight.getSlice(),
					insight.getStartTime().getMillis(), insight.getAggregationFrequency()));
		}
	}

	@Override
	public List<PitstopRushInsight> save(List<PitstopRushInsight> pitstopRushInsights) {
		// Ids are assigned on the caller's objects before the batch save so each stored document
		// carries its key.
		this.setupIDs(pitstopRushInsights);
		return (List<PitstopRushInsight>) pitstopRushInsightRepository.save(pitstopRushInsights);
	}

	@Override
	public List<PitstopRushInsight> findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
			Long slice, TimeFrequency frequency, DateTime startTime, DateTime endTime, List<Long> placeIds) {
		return pitstopRushInsightRepository.findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(slice, frequency, startTime, endTime, placeIds);
	}
	
}
