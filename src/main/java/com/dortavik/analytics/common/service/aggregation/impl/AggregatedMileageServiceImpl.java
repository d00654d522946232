/*
 * Persists and queries aggregated mileage records via a Spring Data repository; save stamps each
 * record with a composite id before the batch save, and the finders forward their arguments
 * unchanged.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedMileage;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedMileageRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedMileageService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedMileageServiceImpl implements AggregatedMileageService {
  private static final Logger log = LoggerFactory.getLogger(AggregatedMileageServiceImpl.class);

  @Autowired AggregatedMileageRepository aggregatedMileageRepository;

  /**
   * Unlike the fuel and placement ids, this layout includes vehicle type, so records for different
   * vehicle types in one place and bucket get distinct ids; field order also differs between these
   * services.
   */
  private void setupIDs(List<AggregatedMileage> aggregatedMileages) {
    for (AggregatedMileage aggregatedMileage : aggregatedMileages) {
      // Example: place 12, vehicle type V, start 1500000000000, commodity C and frequency F give
      // "12|V|1500000000000|C|F". A null vehicle type, start time or frequency throws; a null
      // place id or commodity prints "null".
      aggregatedMileage.setId(
        String.format(
          "%d|%s|%d|%s|%s",
          aggregatedMileage.getPlaceId(),
          aggregatedMileage.getVehicleType().toString(),
          aggregatedMileage.getStartTime().getMillis(),
          aggregatedMileage.getCommodityNature(),
          aggregatedMileage.getAggregationFrequency().toString()));
    }
  }

  @Override
  public List<AggregatedMileage> findByStartTimeBetweenAndPlaceIdIn(DateTime startTime, DateTime endTime,
                                                                    List<Long> placeIds) {
    return aggregatedMileageRepository.findByStartTimeBetweenAndPlaceIdIn(startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedMileage> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(CommodityNature commodityNature,
                                                                                      DateTime startTime, DateTime endTime,
                                                                                      List<Long> placeIds) {
    return aggregatedMileageRepository.findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(commodityNature,
            startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedMileage> save(List<AggregatedMileage> aggregatedMileages) {
    // Mutates the caller's records before saving; a throw here means nothing reaches the
    // repository.
    setupIDs(aggregatedMileages);
    return (List<AggregatedMileage>) aggregatedMileageRepository.save(aggregatedMileages);
  }
}
