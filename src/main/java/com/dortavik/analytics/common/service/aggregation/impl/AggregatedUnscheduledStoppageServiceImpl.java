/*
 * Spring service that saves and queries aggregated unscheduled-stoppage records through its
 * repository, filtering reads by a start-time range, place ids and optionally commodity nature.
 * Saving first stamps each record with a composite id that, unlike a plain per-place key, also
 * includes entity type and stoppage reason, so stoppages of different kinds or reasons at the same
 * place and time stay separate.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedUnscheduledStoppage;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedUnscheduledStoppageRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedUnscheduledStoppageService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedUnscheduledStoppageServiceImpl implements
    AggregatedUnscheduledStoppageService {

  @Autowired
  AggregatedUnscheduledStoppageRepository aggregatedUnscheduledStoppageRepository;

  private void setupIDs(
      List<AggregatedUnscheduledStoppage> aggregatedUnscheduledStoppages) {
    for (AggregatedUnscheduledStoppage aggregatedUnscheduledStoppage :
        aggregatedUnscheduledStoppages) {
      // A missing reason is written as a dash in the key, so records without a reason still get a
      // well-formed id and collapse onto one key per remaining field set.
      String reason = aggregatedUnscheduledStoppage.getReason() == null ? "-" :
          aggregatedUnscheduledStoppage.getReason();
      // Key layout is entityType|reason|placeId|frequency|commodityNature|startMillis; entity type
      // E, no reason, place 3 and start millis 2000 give E|-|3|F|N|2000. A null entity type or
      // start time throws NullPointerException.
      aggregatedUnscheduledStoppage.setId(String.format("%s|%s|%d|%s|%s|%d",
          aggregatedUnscheduledStoppage.getEntityType().toString(), reason,
          aggregatedUnscheduledStoppage.getPlaceId(),
          aggregatedUnscheduledStoppage.getAggregationFrequency(),
          aggregatedUnscheduledStoppage.getCommodityNature(),
          aggregatedUnscheduledStoppage.getStartTime().getMillis()));
    }
  }

  @Override
  public List<AggregatedUnscheduledStoppage> findByStartTimeBetweenAndPlaceIdIn(
      DateTime startTime,
      DateTime endTime, List<Long> placeIds) {
    return aggregatedUnscheduledStoppageRepository
        .findByStartTimeBetweenAndPlaceIdIn(startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedUnscheduledStoppage> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature,
      DateTime startTime,
      DateTime endTime, List<Long> placeIds) {
    return aggregatedUnscheduledStoppageRepository
        .findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(commodityNature, startTime, endTime,
            placeIds);
  }

  @Override
  public List<AggregatedUnscheduledStoppage> save(
      List<AggregatedUnscheduledStoppage> aggregatedUnscheduledStoppages) {
    // Ids are set before the repository save, overwriting any the caller's objects already held.
    // The result is cast to List.
    setupIDs(aggregatedUnscheduledStoppages);
    return (List<AggregatedUnscheduledStoppage>) aggregatedUnscheduledStoppageRepository
        .save(aggregatedUnscheduledStoppages);
  }
}
