/*
 * Spring service that saves and queries aggregated vehicle-idling records through its repository,
 * filtering reads by a start-time range, place ids and optionally commodity nature. Saving first
 * stamps each record with a composite id that also includes place type and vehicle type, so idling
 * of different vehicle types at the same place and time is stored as separate records.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedVehicleIdling;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedVehicleIdlingRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedVehicleIdlingService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedVehicleIdlingServiceImpl implements AggregatedVehicleIdlingService {

  private static final Logger log = LoggerFactory
      .getLogger(AggregatedVehicleIdlingServiceImpl.class);


  @Autowired
  AggregatedVehicleIdlingRepository aggregatedVehicleIdlingRepository;

  private void setupIDs(List<AggregatedVehicleIdling> aggregatedVehicleIdlings) {
    for (AggregatedVehicleIdling aggregatedVehicleIdling : aggregatedVehicleIdlings) {
      // Key order here is placeId|placeType|vehicleType|startMillis|frequency|commodityNature;
      // place 9, place type P, vehicle type V, start millis 3000 give 9|P|V|3000|F|N. Vehicle
      // type, start time and frequency are dereferenced directly, so a null in any of them throws
      // NullPointerException.
      aggregatedVehicleIdling.setId(String.format("%d|%s|%s|%d|%s|%s",
          aggregatedVehicleIdling.getPlaceId(),
          aggregatedVehicleIdling.getPlaceType(),
          aggregatedVehicleIdling.getVehicleType().toString(),
          aggregatedVehicleIdling.getStartTime().getMillis(),
          aggregatedVehicleIdling.getAggregationFrequency().toString(),
          aggregatedVehicleIdling.getCommodityNature()));
    }
  }

  @Override
  public List<AggregatedVehicleIdling> findByStartTimeBetweenAndPlaceIdIn(DateTime startTime,
      DateTime endTime, List<Long> placeIds) {
    return aggregatedVehicleIdlingRepository
        .findByStartTimeBetweenAndPlaceIdIn(startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedVehicleIdling> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature,
      DateTime startTime, DateTime endTime, List<Long> placeIds) {
    return aggregatedVehicleIdlingRepository
        .findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(commodityNature, startTime, endTime,
            placeIds);
  }

  @Override
  public List<AggregatedVehicleIdling> save(List<AggregatedVehicleIdling> aggregatedVehicleIdlings) {
    // The caller's records get their ids here before the repository save; the returned value is
    // cast to List.
    setupIDs(aggregatedVehicleIdlings);
    return (List<AggregatedVehicleIdling>) aggregatedVehicleIdlingRepository
        .save(aggregatedVehicleIdlings);
  }
}
