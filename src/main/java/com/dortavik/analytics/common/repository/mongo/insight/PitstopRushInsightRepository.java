/*
 * Fetches PitstopRushInsight records for one slice value and aggregation frequency whose span sits
 * inside an inclusive time range, limited to listed place ids.
 */
package com.dortavik.analytics.common.repository.mongo.insight;

import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.PitstopRushInsight;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface PitstopRushInsightRepository extends CrudRepository<PitstopRushInsight, String> {

  /**
   * The slice must match exactly; an empty placeIds list yields no records.
   */
  List<PitstopRushInsight>
      findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
          Long slice, TimeFrequency aggregationFrequency, DateTime startTime, DateTime endTime,
          List<Long> placeIds);
}
