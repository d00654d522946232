/*
 * Looks up AggregatedOverSpeeding records whose startTime falls between two times and whose
 * placeId is in a given list, optionally also matching one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedOverSpeeding;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedOverSpeedingRepository extends CrudRepository<AggregatedOverSpeeding, String> {

  public List<AggregatedOverSpeeding> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime, DateTime endTime, List<Long> placeIds);

  /**
   * Same window and place filter plus an equality match on commodityNature, which comes first in
   * the argument list to follow the method name.
   */
  public List<AggregatedOverSpeeding> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature, DateTime startTime, DateTime endTime, List<Long> placeIds);
}
