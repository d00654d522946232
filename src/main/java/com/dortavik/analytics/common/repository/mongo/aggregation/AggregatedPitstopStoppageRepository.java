/*
 * Looks up AggregatedPitstopStoppage records whose startTime falls between two times and whose
 * placeId is in a given list, optionally also matching one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPitstopStoppage;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedPitstopStoppageRepository extends CrudRepository<AggregatedPitstopStoppage, String> {

  /**
   * Renaming this method changes the derived query, because Spring Data reads the StartTimeBetween
   * and PlaceIdIn parts of the name to build it.
   */
  public List<AggregatedPitstopStoppage> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime, DateTime endTime, List<Long> placeIds);

  public List<AggregatedPitstopStoppage> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature, DateTime startTime, DateTime endTime, List<Long> placeIds);
}
