/*
 * Persists and queries aggregated fuel-filling-efficiency records through a Spring Data
 * repository. save first stamps every record with a composite id built from its own fields, then
 * passes the batch to the repository. The two finders hand their arguments to derived repository
 * queries unchanged, with no checks of their own.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedFuelFillingEfficiency;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedFuelFillingEfficiencyRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedFuelFillingEfficiencyService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedFuelFillingEfficiencyServiceImpl implements
        AggregatedFuelFillingEfficiencyService {
  private static final Logger log =
          LoggerFactory.getLogger(AggregatedFuelFillingEfficiencyServiceImpl.class);

  /**
   * Injected by Spring through the field, so an instance created with new has a null repository;
   * obtain the Spring bean instead.
   */
  @Autowired
  AggregatedFuelFillingEfficiencyRepository aggregatedFuelFillingEfficiencyRepository;

  /**
   * Builds each id from place, start time, frequency and commodity nature, so saving the same
   * bucket again overwrites it instead of adding a duplicate.
   */
  private void setupIDs(List<AggregatedFuelFillingEfficiency> aggregatedFuelFillingEfficiencies) {
    for (AggregatedFuelFillingEfficiency aggregatedFuelFillingEfficiency : aggregatedFuelFillingEfficiencies) {
      // Example: place 12, start 1500000000000, frequency DAILY and commodity C give
      // "12|1500000000000|DAILY|C". A null place id or commodity prints "null"; a null start time
      // or frequency throws.
      aggregatedFuelFillingEfficiency.setId(String.format("%d|%d|%s|%s",
              aggregatedFuelFillingEfficiency.getPlaceId(),
              aggregatedFuelFillingEfficiency.getStartTime().getMillis(),
              aggregatedFuelFillingEfficiency.getAggregationFrequency().toString(),
              aggregatedFuelFillingEfficiency.getCommodityNature()));
    }
  }

  @Override
  public List<AggregatedFuelFillingEfficiency> findByStartTimeBetweenAndPlaceIdIn(final DateTime startTime,
                                                                                   final DateTime endTime,
                                                                                   final List<Long> placeIds) {
    // An empty or null place id list is passed to the query as is.
    return aggregatedFuelFillingEfficiencyRepository.findByStartTimeBetweenAndPlaceIdIn(startTime,
            endTime, placeIds);
  }

  @Override
  public List<AggregatedFuelFillingEfficiency> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
          final CommodityNature commodityNature, final DateTime startTime,
          final DateTime endTime, final List<Long> placeIds) {
    // The derived query adds commodity nature as an equality condition on top of the time window
    // and place ids.
    return aggregatedFuelFillingEfficiencyRepository.findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(commodityNature,
            startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedFuelFillingEfficiency> save(List<AggregatedFuelFillingEfficiency> aggregatedFuelFillingEfficiencies) {
    // Runs first so each record carries its id into the repository call. Ids are written onto the
    // caller's objects, and a null start time partway through leaves earlier records with new ids
    // but nothing saved.
    setupIDs(aggregatedFuelFillingEfficiencies);
    // The batch save is declared to return an Iterable; this cast relies on the runtime object
    // being a List.
    return (List<AggregatedFuelFillingEfficiency>)
            aggregatedFuelFillingEfficiencyRepository.save(aggregatedFuelFillingEfficiencies);
  }
}
