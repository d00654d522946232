/*
 * Persists and queries aggregated over-speeding records through a Spring Data repository. save
 * assigns each record a composite id before the batch reaches the repository, and the finders only
 * delegate.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedOverSpeeding;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedOverSpeedingRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedOverSpeedingService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedOverSpeedingServiceImpl implements AggregatedOverSpeedingService {


  /**
   * Field-injected by Spring, so the class must be used as a Spring bean.
   */
  @Autowired
  AggregatedOverSpeedingRepository aggregatedOverSpeedingRepository;

  /**
   * The id joins place, frequency, commodity and start millis in that order; place 7, frequency F,
   * commodity C and start 1500000000000 give "7|F|C|1500000000000".
   */
  private void setupIDs(List<AggregatedOverSpeeding> aggregatedOverSpeedings) {
    for (AggregatedOverSpeeding aggregatedOverSpeeding : aggregatedOverSpeedings) {
      // Frequency is formatted directly rather than through toString, so a null frequency prints
      // "null" here; among the fields, only a null start time throws.
      aggregatedOverSpeeding.setId(
              String.format(
                      "%d|%s|%s|%d",
                      aggregatedOverSpeeding.getPlaceId(),
                      aggregatedOverSpeeding.getAggregationFrequency(),
                      aggregatedOverSpeeding.getCommodityNature(),
                      aggregatedOverSpeeding.getStartTime().getMillis()));
    }
  }

  @Override
  public List<AggregatedOverSpeeding> findByStartTimeBetweenAndPlaceIdIn(
      final DateTime startTime, final DateTime endTime, final List<Long> placeIds) {

    return aggregatedOverSpeedingRepository.findByStartTimeBetweenAndPlaceIdIn(
      startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedOverSpeeding> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
          final CommodityNature commodityNature, final DateTime startTime,
          final DateTime endTime, final List<Long> placeIds) {
    return aggregatedOverSpeedingRepository.findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
            commodityNature, startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedOverSpeeding> save(List<AggregatedOverSpeeding> aggregatedOverSpeedings) {
    // The list is changed in place, and the returned value is the repository's result cast to
    // List.
    setupIDs(aggregatedOverSpeedings);
    return (List<AggregatedOverSpeeding>) aggregatedOverSpeedingRepository.save(aggregatedOverSpeedings);
  }
}
