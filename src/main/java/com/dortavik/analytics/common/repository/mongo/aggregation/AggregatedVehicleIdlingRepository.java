/*
 * Looks up AggregatedVehicleIdling records whose startTime falls between two times and whose
 * placeId is in a given list, optionally also matching one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedVehicleIdling;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedVehicleIdlingRepository extends CrudRepository<AggregatedVehicleIdling, String> {

  /**
   * Arguments bind in name order: the two DateTime bounds feed StartTimeBetween, then placeIds
   * feeds PlaceIdIn.
   */
  public List<AggregatedVehicleIdling> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime, DateTime endTime, List<Long> placeIds);

  public List<AggregatedVehicleIdling> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature, DateTime startTime, DateTime endTime, List<Long> placeIds);
}
