/*
 * Spring service that saves and queries aggregated speed-volatility records through its
 * repository. Reads filter by a start-time range and a list of place ids, and can also filter by
 * commodity nature. On save, each record's id is replaced by a composite key built from the
 * record's own fields, so identity follows from place, aggregation frequency, commodity nature and
 * start time.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedSpeedVolatility;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedSpeedVolatilityRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedSpeedVolatilityService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedSpeedVolatilityServiceImpl implements AggregatedSpeedVolatilityService {

  @Autowired
  AggregatedSpeedVolatilityRepository aggregatedSpeedVolatilityMongoRepository;

  /**
   * Builds each id as placeId|frequency|commodityNature|startMillis; for place 42 starting at
   * epoch millis 1000 it reads 42|F|N|1000, where F and N are the frequency and nature strings.
   * Records that agree on all four fields get equal ids. A null start time throws
   * NullPointerException, and an empty list does nothing.
   */
  private void setupIDs(List<AggregatedSpeedVolatility> aggregatedSpeedVolatilities) {
    for (AggregatedSpeedVolatility aggregatedSpeedVolatility : aggregatedSpeedVolatilities) {
      aggregatedSpeedVolatility
          .setId(String.format("%d|%s|%s|%d",
              aggregatedSpeedVolatility.getPlaceId(),
              aggregatedSpeedVolatility.getAggregationFrequency(),
              aggregatedSpeedVolatility.getCommodityNature(),
              aggregatedSpeedVolatility.getStartTime().getMillis()));
    }
  }

  @Override
  public List<AggregatedSpeedVolatility> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime,
      DateTime endTime, List<Long> placeIds) {
    return aggregatedSpeedVolatilityMongoRepository
        .findByStartTimeBetweenAndPlaceIdIn(startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedSpeedVolatility> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature,
      DateTime startTime,
      DateTime endTime, List<Long> placeIds) {
    return aggregatedSpeedVolatilityMongoRepository
        .findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(commodityNature, startTime, endTime,
            placeIds);
  }

  @Override
  public List<AggregatedSpeedVolatility> save(
      List<AggregatedSpeedVolatility> aggregatedSpeedVolatilities) {
    // Ids are set before the repository call so the save uses them; the caller's objects are
    // changed in place, and any id they had is overwritten. The result is cast to List, so the
    // repository must return a List.
    setupIDs(aggregatedSpeedVolatilities);
    return (List<AggregatedSpeedVolatility>) aggregatedSpeedVolatilityMongoRepository
        .save(aggregatedSpeedVolatilities);
  }
}
