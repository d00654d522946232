/*
 * Spring service that saves and queries aggregated turnaround-adherence records through its
 * repository, filtering reads by a start-time range, place ids and optionally commodity nature.
 * Saving first gives every record a composite id derived from place, aggregation frequency,
 * commodity nature and start time, so records that match on these four fields share one id.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedTatAdherence;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedTatAdherenceRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedTatAdherenceService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedTatAdherenceServiceImpl implements AggregatedTatAdherenceService {

  @Autowired
  AggregatedTatAdherenceRepository aggregatedTatAdherenceRepository;

  /**
   * Key layout is placeId|frequency|commodityNature|startMillis, e.g. place 7 starting at millis
   * 5000 yields 7|F|N|5000 with F and N as the frequency and nature strings. A null start time
   * throws NullPointerException.
   */
  private void setupIDs(List<AggregatedTatAdherence> aggregatedTatAdherences) {
    for (AggregatedTatAdherence aggregatedTatAdherence : aggregatedTatAdherences) {
      aggregatedTatAdherence
          .setId(String.format("%d|%s|%s|%d",
              aggregatedTatAdherence.getPlaceId(),
              aggregatedTatAdherence.getAggregationFrequency(),
              aggregatedTatAdherence.getCommodityNature(),
              aggregatedTatAdherence.getStartTime().getMillis()));
    }
  }

  @Override
  public List<AggregatedTatAdherence> findByStartTimeBetweenAndPlaceIdIn(DateTime startTime,
      DateTime endTime, List<Long> placeIds) {
    return aggregatedTatAdherenceRepository
        .findByStartTimeBetweenAndPlaceIdIn(startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedTatAdherence> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
      CommodityNature commodityNature,
      DateTime startTime,
      DateTime endTime, List<Long> placeIds) {
    return aggregatedTatAdherenceRepository
        .findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(commodityNature, startTime, endTime,
            placeIds);
  }

  @Override
  public List<AggregatedTatAdherence> save(List<AggregatedTatAdherence> aggregatedTatAdherences) {
    // Ids must be assigned before the repository save. The records passed in are mutated, and the
    // repository result is cast to List.
    setupIDs(aggregatedTatAdherences);
    return (List<AggregatedTatAdherence>) aggregatedTatAdherenceRepository
        .save(aggregatedTatAdherences);
  }
}
