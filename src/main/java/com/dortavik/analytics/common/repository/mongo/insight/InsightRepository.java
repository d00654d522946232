/*
 * Spring Data repository for Insight documents, looked up by the exact end of their aggregation
 * window.
 */
package com.dortavik.analytics.common.repository.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.Insight;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface InsightRepository extends
    CrudRepository<Insight, String> {

  /**
   * Exact match on all four fields, giving one email id's insights of one entity type for the
   * window that ends at endTime.
   */
  List<Insight> findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(
      String emailId, DateTime endTime, TimeFrequency aggregationFrequency,
      EntityType entityType);


  /**
   * The same end time and frequency match, taken across every email id and entity type.
   */
  List<Insight> findByEndTimeAndAggregationFrequency(
      DateTime endTime, TimeFrequency timeFrequency);

}
