/*
 * Looks up AggregatedFuelFillingEfficiency records whose startTime falls between two times and
 * whose placeId is in a given list, optionally also matching one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedFuelFillingEfficiency;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedFuelFillingEfficiencyRepository
    extends CrudRepository<AggregatedFuelFillingEfficiency, String> {

  /**
   * Spring Data derives the query from the method name, so arguments bind in name order: the two
   * DateTime bounds feed StartTimeBetween, then placeIds feeds PlaceIdIn.
   */
  public List<AggregatedFuelFillingEfficiency> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime, DateTime endTime, List<Long> placeIds);

  public List<AggregatedFuelFillingEfficiency> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature, DateTime startTime, DateTime endTime, List<Long> placeIds);
}
