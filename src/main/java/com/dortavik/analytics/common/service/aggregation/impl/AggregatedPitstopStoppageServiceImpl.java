/*
 * Persists and queries aggregated pitstop-stoppage records through a Spring Data repository. save
 * stamps each record with a composite id that also covers entity type and reason, then stores the
 * batch; the finders pass their arguments to derived queries unchanged.
 */
package com.dortavik.analytics.common.service.aggregation.impl;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPitstopStoppage;
import com.dortavik.analytics.common.repository.mongo.aggregation.AggregatedPitstopStoppageRepository;
import com.dortavik.analytics.common.service.aggregation.AggregatedPitstopStoppageService;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedPitstopStoppageServiceImpl implements AggregatedPitstopStoppageService {

  @Autowired
  AggregatedPitstopStoppageRepository aggregatedPitstopStoppageRepository;

  /**
   * Ids are entity type, reason, place, frequency, commodity and start millis joined by "|";
   * entity type E, no reason, place 7, frequency F, commodity C and start 1500000000000 give
   * "E|-|7|F|C|1500000000000".
   */
  private void setupIDs(List<AggregatedPitstopStoppage> aggregatedPitstopStoppages) {
    for (AggregatedPitstopStoppage aggregatedPitstopStoppage : aggregatedPitstopStoppages) {
      // A null reason becomes "-", so it cannot be told apart from a reason that is literally "-":
      // both yield the same id.
      String reason =
        aggregatedPitstopStoppage.getReason() == null
            ? "-"
            : aggregatedPitstopStoppage.getReason();
      // Entity type goes through toString, so a null entity type throws, as does a null start
      // time; a null frequency or commodity prints "null".
      aggregatedPitstopStoppage.setId(String.format("%s|%s|%d|%s|%s|%d",
                                                    aggregatedPitstopStoppage.getEntityType().toString(),
                                                    reason,
                                                    aggregatedPitstopStoppage.getPlaceId(),
                                                    aggregatedPitstopStoppage.getAggregationFrequency(),
                                                    aggregatedPitstopStoppage.getCommodityNature(),
                                                    aggregatedPitstopStoppage.getStartTime().getMillis()));
    }
  }

  @Override
  public List<AggregatedPitstopStoppage> findByStartTimeBetweenAndPlaceIdIn(
          final DateTime startTime, final DateTime endTime, final List<Long> placeIds) {
    return aggregatedPitstopStoppageRepository.findByStartTimeBetweenAndPlaceIdIn(startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedPitstopStoppage> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
          final CommodityNature commodityNature, final DateTime startTime, final DateTime endTime,
          final List<Long> placeIds) {
    return aggregatedPitstopStoppageRepository.findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(commodityNature,
            startTime, endTime, placeIds);
  }

  @Override
  public List<AggregatedPitstopStoppage> save(List<AggregatedPitstopStoppage> aggregatedPitstopStoppages) {
    // Ids are set on the caller's objects before the repository sees them.
    setupIDs(aggregatedPitstopStoppages);
    return (List<AggregatedPitstopStoppage>) aggregatedPitstopStoppageRepository.save(aggregatedPitstopStoppages);
  }
}
