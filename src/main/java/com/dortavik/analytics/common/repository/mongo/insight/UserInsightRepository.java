/*
 * Reads UserInsight records by exact endTime and aggregation frequency, either for every user or
 * narrowed to one email id and entity type.
 */
package com.dortavik.analytics.common.repository.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.UserInsight;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface UserInsightRepository extends CrudRepository<UserInsight, String> {

  List<UserInsight> findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(String emailId,
      DateTime endTime, TimeFrequency aggregationFrequency, EntityType entityType);

  /**
   * endTime is an equality match, so the DateTime must equal the stored value, not merely fall
   * within the same period.
   */
  List<UserInsight> findByEndTimeAndAggregationFrequency(DateTime endTime,
      TimeFrequency aggregationFrequency);
}
