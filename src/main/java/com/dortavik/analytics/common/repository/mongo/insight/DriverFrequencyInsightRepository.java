/*
 * Fetches DriverFrequencyInsight records for one entity type and aggregation frequency whose whole
 * startTime to endTime span lies inside the requested range and whose placeId is listed,
 * optionally also fixed to one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.DriverFrequencyInsight;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface DriverFrequencyInsightRepository extends
    CrudRepository<DriverFrequencyInsight, String> {

  /**
   * Both bounds are inclusive and apply to different fields: a record spanning times 10 to 20
   * matches start 10 and end 20, but not start 11 or end 19.
   */
  public List<DriverFrequencyInsight>
      findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
          EntityType entityType, TimeFrequency timeFrequency, DateTime start, DateTime end,
          List<Long> placeIds);

  /**
   * Same filter plus an equality match on commodityNature, passed second to match its place in the
   * method name.
   */
  public List<DriverFrequencyInsight>
      findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
          EntityType entityType, CommodityNature commodityNature, TimeFrequency timeFrequency,
          DateTime start, DateTime end, List<Long> placeIds);
}
