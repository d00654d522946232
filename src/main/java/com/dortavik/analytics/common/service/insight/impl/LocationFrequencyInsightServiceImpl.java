/*
 * Stores and queries location frequency insights through one injected Mongo repository. Both
 * finders pass their arguments straight to repository methods of the same name, and they differ
 * only in the commodity nature filter. Save computes a deterministic id for every insight before a
 * single batch save, so insights sharing the key fields write to one id rather than piling up.
 */
package com.dortavik.analytics.common.service.insight.impl;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.LocationFrequencyInsight;
import com.dortavik.analytics.common.repository.mongo.insight.LocationFrequencyInsightRepository;
import com.dortavik.analytics.common.service.insight.LocationFrequencyInsightService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LocationFrequencyInsightServiceImpl implements LocationFrequencyInsightService{

	private static final Logger log = LoggerFactory.getLogger(LocationFrequencyInsightServiceImpl.class);
	
	@Autowired
	LocationFrequencyInsightRepository locationFrequencyInsightRepository;

	@Override
	public List<LocationFrequencyInsight> findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
			EntityType entityType, TimeFrequency aggregationFrequency, DateTime startTime,
			DateTime endTime, List<Long> placeIds) {
		return locationFrequencyInsightRepository.findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(entityType, aggregationFrequency, startTime, endTime, placeIds);
	}

	@Override
	public List<LocationFrequencyInsight> findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
			EntityType entityType, CommodityNature commodityNature, TimeFrequency aggregationFrequency,
			DateTime startTime, DateTime endTime, List<Long> placeIds) {
		return locationFrequencyInsightRepository.findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(entityType, commodityNature, aggregationFrequency, startTime, endTime, placeIds);
	}

	/**
	 * The id is the entity type name, aggregation frequency, place id, commodity nature and start
	 * epoch milliseconds separated by '|'. For example, place 5 and start 0 give
	 * '<type>|<frequency>|5|<nature>|0'. A null commodity nature is formatted as the text null,
	 * while a null entity type or start time throws.
	 */
	private void setupIDs(List<LocationFrequencyInsight> insights){
		for(LocationFrequencyInsight insight : insights){
			insight.setId(String.format("%s|%s|%d|%s|%d", insight.getEntityType().name(), insight.getAggregationFrequency(), insight.getPlaceId(), insight.getCommodityNature(), insight.getStartTime().getMillis()));
		}
	}
	
	@Override
	public List<LocationFrequencyInsight> save(List<LocationFrequencyInsight> insights){
		// This must run before the repository save so the documents carry these ids, and it
		// changes the caller's list elements.
		this.setupIDs(insights);
		return (List<LocationFrequencyInsight>) locationFrequencyInsightRepository.save(insights);
	}
	
}
