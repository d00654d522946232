package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedMileage;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

/**
 * Looks up AggregatedMileage records whose startTime falls between two times and whose placeId is
 * in a given list, optionally also matching one commodity nature.
 */
public interface AggregatedMileageRepository extends CrudRepository<AggregatedMileage, String> {

  /**
   * An empty placeIds list yields no records, since an $in over no values matches nothing.
   */
  public List<AggregatedMileage> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime, DateTime endTime, List<Long> placeIds);

  public List<AggregatedMileage> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature, DateTime startTime, DateTime endTime, List<Long> placeIds);
}
