/*
 * Persists and queries aggregated placement-adherence records via a Spring Data repository; save
 * assigns composite ids before the batch save, and the finders delegate directly to derived
 * queries.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPlacementAdherence;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedPlacementAdherenceRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedPlacementAdherenceService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedPlacementAdherenceServiceImpl
    implements AggregatedPlacementAdherenceService {
  private static final Logger log =
      LoggerFactory.getLogger(AggregatedPlacementAdherenceServiceImpl.class);

  /**
   * Field-injected, so an instance built by hand leaves it null.
   */
  @Autowired AggregatedPlacementAdherenceRepository aggregatedPlacementAdherenceRepository;

  /**
   * Uses the same layout as the fuel-filling ids: place, start millis, frequency, commodity. Place
   * 12, start 1500000000000, frequency F and commodity C give "12|1500000000000|F|C".
   */
  private void setupIDs(List<AggregatedPlacementAdherence> aggregatedPlacementAdherences) {
    for (AggregatedPlacementAdherence aggregatedPlacementAdherence : aggregatedPlacementAdherences) {
      // Frequency is formatted without toString, so among the fields only a null start time
      // throws; a null place id, frequency or commodity each prints "null".
      aggregatedPlacementAdherence.setId(
          String.format(
              "%d|%d|%s|%s",
              aggregatedPlacementAdherence.getPlaceId(),
              aggregatedPlacementAdherence.getStartTime().getMillis(),
              aggregatedPlacementAdherence.getAggregationFrequency(),
              aggregatedPlacementAdherence.getCommodityNature()));
    }
  }

  @Override
  public List<AggregatedPlacementAdherence> findByStartTimeBetweenAndPlaceIdIn(
      final DateTime startTime, final DateTime endTime, final List<Long> placeIds) {
    // Null or empty place id lists go to the query without checks.
    return aggregatedPlacementAdherenceRepository.findByStartTimeBetweenAndPlaceIdIn(
      startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedPlacementAdherence> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
          final CommodityNature commodityNature, final DateTime startTime,
          final DateTime endTime, final List<Long> placeIds) {
    return aggregatedPlacementAdherenceRepository.findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      commodityNature, startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedPlacementAdherence> save(List<AggregatedPlacementAdherence> aggregatedPlacementAdherences) {
    // Must come before the repository save so each record is stored under its composite id; a
    // throw here leaves earlier records with ids but none stored.
    setupIDs(aggregatedPlacementAdherences);
    return (List<AggregatedPlacementAdherence>) aggregatedPlacementAdherenceRepository.save(aggregatedPlacementAdherences);
  }
}
