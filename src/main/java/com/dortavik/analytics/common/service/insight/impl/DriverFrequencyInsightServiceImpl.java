/*
 * Stores and queries driver frequency insights through one injected Mongo repository. The two
 * finders pass their arguments on untouched. Save first derives each insight's id from its own
 * fields and then saves the batch, so re-saving an insight with the same key fields targets the
 * same document id.
 */
package com.dortavik.analytics.common.service.insight.impl;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.DriverFrequencyInsight;
import com.dortavik.analytics.common.repository.mongo.insight.DriverFrequencyInsightRepository;
import com.dortavik.analytics.common.service.insight.DriverFrequencyInsightService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DriverFrequencyInsightServiceImpl implements DriverFrequencyInsightService{

	private static final Logger log = LoggerFactory.getLogger(DriverFrequencyInsightServiceImpl.class);
	
	@Autowired
	DriverFrequencyInsightRepository driverFrequencyInsightRepository;

	@Override
	public List<DriverFrequencyInsight> findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
			EntityType entityType, TimeFrequency aggregationFrequency, DateTime startTime,
			DateTime endTime, List<Long> placeIds) {
		return driverFrequencyInsightRepository.findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(entityType, aggregationFrequency, startTime, endTime, placeIds);
	}
	
	/**
	 * Joins the entity type name, aggregation frequency, place id, commodity nature and start time
	 * in epoch milliseconds with '|'. For example, place 42 starting at 86400000 yields
	 * '<type>|<frequency>|42|<nature>|86400000'. Entity type and start time are dereferenced, so
	 * both must be non-null, and end time plays no part in the key.
	 */
	private void setupIDs(List<DriverFrequencyInsight> insights){
		for(DriverFrequencyInsight insight : insights){
			insight.setId(String.format("%s|%s|%d|%s|%d", insight.getEntityType().name(), insight.getAggregationFrequency(), insight.getPlaceId(), insight.getCommodityNature(), insight.getStartTime().getMillis()));
		}
	}
	
	@Override
	public List<DriverFrequencyInsight> save(List<DriverFrequencyInsight> insights){
		// Ids are set on the caller's objects in place, and they must be set before the repository
		// call so the stored documents carry them.
		this.setupIDs(insights);
		return (List<DriverFrequencyInsight>) driverFrequencyInsightRepository.save(insights);
	}

	@Override
	public List<DriverFrequencyInsight> findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
			EntityType entityType, CommodityNature commodityNature, TimeFrequency aggregationFrequency,
			DateTime startTime, DateTime endTime, List<Long> placeIds) {
		return driverFrequencyInsightRepository.findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(entityType, commodityNature, aggregationFrequency, startTime, endTime, placeIds);
	}

}
