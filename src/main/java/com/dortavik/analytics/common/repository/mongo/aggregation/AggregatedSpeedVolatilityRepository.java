/*
 * Looks up AggregatedSpeedVolatility records whose startTime falls between two times and whose
 * placeId is in a given list, optionally also matching one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedSpeedVolatility;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedSpeedVolatilityRepository extends CrudRepository<AggregatedSpeedVolatility, String> {

  /**
   * The first DateTime is the lower startTime bound and the second the upper; placeIds matches any
   * listed value.
   */
  public List<AggregatedSpeedVolatility> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime, DateTime endTime, List<Long> placeIds);

  public List<AggregatedSpeedVolatility> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature, DateTime startTime, DateTime endTime, List<Long> placeIds);
}
