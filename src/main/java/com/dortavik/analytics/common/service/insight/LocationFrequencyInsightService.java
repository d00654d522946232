/*
 * Contract for querying location frequency insights, extending the generic insight service with
 * two finders. Both take an entity type, an aggregation frequency, start and end times and a list
 * of place ids. The second adds a commodity nature filter, so the two differ only in that one
 * criterion.
 */
package com.dortavik.analytics.common.service.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.LocationFrequencyInsight;
import com.dortavik.analytics.common.service.GenericInsightService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;

public interface LocationFrequencyInsightService extends GenericInsightService<LocationFrequencyInsight> {

	public List<LocationFrequencyInsight> findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(EntityType entityType, TimeFrequency aggregationFrequency, DateTime startTime, DateTime endTime, List<Long> placeIds);
	public List<LocationFrequencyInsight> findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(EntityType entityType, CommodityNature commodityNature, TimeFrequency aggregationFrequency, DateTime startTime, DateTime endTime, List<Long> placeIds);

}
