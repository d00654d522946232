/*
 * Contract for querying driver frequency insights, adding two filtered finders to the generic
 * insight service for that type. Both take an entity type, an aggregation frequency, a start and
 * an end time and a list of place ids. The second also takes a commodity nature, and that is the
 * only difference between them.
 */
package com.dortavik.analytics.common.service.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.DriverFrequencyInsight;
import com.dortavik.analytics.common.service.GenericInsightService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;

public interface DriverFrequencyInsightService extends GenericInsightService<DriverFrequencyInsight> {

	public List<DriverFrequencyInsight> findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(EntityType entityType, TimeFrequency aggregationFrequency, DateTime startTime, DateTime endTime, List<Long> placeIds);
	public List<DriverFrequencyInsight> findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(EntityType entityType, CommodityNature commodityNature, TimeFrequency aggregationFrequency, DateTime startTime, DateTime endTime, List<Long> placeIds);

}
