/*
 * Looks up AggregatedPlacementAdherence records whose startTime falls between two times and whose
 * placeId is in a given list, optionally also matching one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPlacementAdherence;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedPlacementAdherenceRepository extends
    CrudRepository<AggregatedPlacementAdherence, String> {

  public List<AggregatedPlacementAdherence> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime, DateTime endTime, List<Long> placeIds);

  /**
   * Arguments bind in name order: commodityNature, then the two startTime bounds, then placeIds;
   * swapping the DateTime arguments inverts the window.
   */
  public List<AggregatedPlacementAdherence> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature, DateTime startTime, DateTime endTime, List<Long> placeIds);
}
