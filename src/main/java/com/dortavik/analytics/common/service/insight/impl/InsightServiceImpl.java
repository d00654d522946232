/*
 * Reads and saves insights through the repository, giving each saved insight a composite id and
 * first discarding those whose insight string is null or yields no comma-separated parts. save
 * depends on setupIDs running first, and the two finders pass their arguments unchanged to the
 * repository.
 */
package com.dortavik.analytics.common.service.insight.impl;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.Insight;
import com.dortavik.analytics.common.repository.mongo.insight.InsightRepository;
import com.dortavik.analytics.common.service.insight.InsightService;

import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InsightServiceImpl implements InsightService {

  private static final Logger log = LoggerFactory.getLogger(InsightServiceImpl.class);

  @Autowired InsightRepository insightRepository;

  @Override
  public List<Insight> findAll() {
    return (List<Insight>) insightRepository.findAll();
  }

  private void setupIDs(List<Insight> insights) {

    // Insights without a usable insight string are dropped from the list.
    Iterator<Insight> iterator = insights.iterator();
    while (iterator.hasNext()) {
      Insight i = iterator.next();
      // String.split drops trailing empty parts, so a string of only commas such as ",," has zero
      // parts and is removed, while "a,b" is kept; removing through the iterator avoids a
      // ConcurrentModificationException.
      if (null == i.getInsightString() || i.getInsightString().split(",").length <= 0) {
        iterator.remove();
        continue;
      }
      // The id joins entity type, email, frequency, start millis, insight variable name and the
      // first comma part, so "a,b" and "a,c" with equal other fields collide on one id.
      i.setId(
          String.format(
              "%s|%s|%s|%d|%s|%s",
              i.getEntityType().toString(),
              i.getEmailId(),
              i.getAggregationFrequency(),
              i.getStartTime().getMillis(),
              i.getInsightVariable().name(),
              i.getInsightString().split(",")[0]));
    }
  }

  @Override
  public List<Insight> save(List<Insight> insights) {
    // The caller's list is shortened in place, so rejected insights are gone from it after this
    // call.
    setupIDs(insights);
    return (List<Insight>) insightRepository.save(insights);
  }

  @Override
  public List<Insight> findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(
      String emailId, DateTime endTime, TimeFrequency timeFrequency, EntityType entityType) {
    return insightRepository.findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(
        emailId, endTime, timeFrequency, entityType);
  }

  @Override
  public List<Insight> findByEndTimeAndAggregationFrequency(
      DateTime endTime, TimeFrequency timeFrequency) {
    return insightRepository.findByEndTimeAndAggregationFrequency(endTime, timeFrequency);
  }
}
