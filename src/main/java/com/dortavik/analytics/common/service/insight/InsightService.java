/*
 * Service contract for insights on top of the generic insight service, offering a full listing
 * plus the insight repository's two lookups by window end time.
 */
package com.dortavik.analytics.common.service.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.Insight;
import com.dortavik.analytics.common.service.GenericInsightService;

import java.util.List;

import org.joda.time.DateTime;

public interface InsightService extends GenericInsightService<Insight> {

  /**
   * Declared with a List result, unlike CrudRepository.findAll, which returns an Iterable.
   */
  List<Insight> findAll();

  List<Insight> findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(String emailId,
      DateTime endTime,
      TimeFrequency aggregationFrequency, EntityType entityType);

  List<Insight> findByEndTimeAndAggregationFrequency(
      DateTime endTime, TimeFrequency timeFrequency);
}
