/*
 * Fetches LocationFrequencyInsight records for one entity type and aggregation frequency whose
 * whole startTime to endTime span lies inside the requested range and whose placeId is listed,
 * optionally also fixed to one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.LocationFrequencyInsight;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface LocationFrequencyInsightRepository extends
    CrudRepository<LocationFrequencyInsight, String> {

  /**
   * Bounds are inclusive on separate fields: startTime must be at least the given start and
   * endTime at most the given end, so a record spanning 10 to 20 misses a range of 12 to 20.
   */
  public List<LocationFrequencyInsight>
      findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
          EntityType entityType, TimeFrequency aggregationFrequency, DateTime startTime,
          DateTime endTime, List<Long> placeIds);

  /**
   * Same filter plus an equality match on commodityNature, passed second to match its place in the
   * method name.
   */
  public List<LocationFrequencyInsight>
      findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
          EntityType entityType, CommodityNature commodityNature, TimeFrequency aggregationFrequency,
          DateTime startTime, DateTime endTime, List<Long> placeIds);

}
