/*
 * Looks up AggregatedTatAdherence records whose startTime falls between two times and whose
 * placeId is in a given list, optionally also matching one commodity nature.
 */
package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedTatAdherence;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedTatAdherenceRepository extends CrudRepository<AggregatedTatAdherence, String> {

  /**
   * An empty placeIds list yields no records, since an $in over no values matches nothing.
   */
  public List<AggregatedTatAdherence> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime, DateTime endTime, List<Long> placeIds);

  public List<AggregatedTatAdherence> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature, DateTime startTime, DateTime endTime, List<Long> placeIds);
}
