/*
 * Checks that the user insight and insight services drop entries with a null insight string when
 * saving. Two entries for the same user and window whose strings share a first token before the
 * comma end up as one stored document, the later one. Also covers insight factors found by entity
 * type, and the older summarized Insight and InsightFactor classes. The last check is the
 * AggregatedHop repository, which finds hops only by an exact start time.
 */
package com.dortavik.analytics.common.service.insight;

import static org.junit.Assert.assertEquals;

import com.dortavik.analytics.common.MongoTestBase;
import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.GeographicalVicinity;
import com.dortavik.analytics.common.enums.InsightVariable;
import com.dortavik.analytics.common.enums.SummarizedEntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.AggregatedHop;
import com.dortavik.analytics.common.model.mongo.insight.Insight;
import com.dortavik.analytics.common.model.mongo.insight.InsightFactor;
import com.dortavik.analytics.common.model.mongo.insight.UserInsight;
import com.dortavik.analytics.common.repository.mongo.AggregatedHopMongoRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 6, user insights, and job 7, the older-version insight classes in the build.
 */
public class UserInsightServicesTest extends MongoTestBase {

  private static final DateTime START = new DateTime(2026, 11, 2, 0, 0);

  private static final DateTime END = START.plusDays(1);

  @Autowired UserInsightService userInsightService;

  @Autowired InsightService insightService;

  @Autowired InsightFactorService insightFactorService;

  /**
   * These beans are the same-named services in the parent service package, written out in full so
   * they don't clash with this package's InsightService and InsightFactorService.
   */
  @Autowired com.dortavik.analytics.common.service.InsightService summarizedInsightService;

  @Autowired
  com.dortavik.analytics.common.service.InsightFactorService summarizedInsightFactorService;

  @Autowired AggregatedHopMongoRepository aggregatedHopMongoRepository;

  /**
   * Every user insight here shares entity type, window, frequency and variable; only email and
   * text vary.
   */
  private UserInsight userInsight(String emailId, String insightString) {
    return UserInsight.builder().entityType(EntityType.PITSTOP_STOPPAGE).emailId(emailId)
        .startTime(START).endTime(END).aggregationFrequency(TimeFrequency.DAILY)
        .insightVariable(InsightVariable.FREQUENCY).insightString(insightString).build();
  }

  @Test
  public void userInsightsWithoutTextAreDroppedAndKeyedByTheirFirstToken() {
    List<UserInsight> saved = userInsightService.save(new ArrayList<>(Arrays.asList(
        userInsight("a@x.com", "Hosur,12"), userInsight("a@x.com", null),
        userInsight("a@x.com", "Hosur,15"), userInsight("b@x.com", "Salem,3"))));

    assertEquals(3, saved.size());
    List<UserInsight> found = userInsightService
        .findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType("a@x.com", END,
            TimeFrequency.DAILY, EntityType.PITSTOP_STOPPAGE);
    assertEquals(1, found.size());
    assertEquals("Hosur,15", found.get(0).getInsightString());
    assertEquals(2, userInsightService.findByEndTimeAndAggregationFrequency(END,
        TimeFrequency.DAILY).size());
    assertEquals(2, userInsightService.findAll().size());
  }

  /**
   * Builds insights the same way as userInsight, but with TAT_ADHERENCE, WEEKLY and TIME_TAKEN.
   */
  private Insight insight(String emailId, String insightString) {
    return Insight.builder().entityType(EntityType.TAT_ADHERENCE).emailId(emailId)
        .startTime(START).endTime(END).aggregationFrequency(TimeFrequency.WEEKLY)
        .insightVariable(InsightVariable.TIME_TAKEN).insightString(insightString).build();
  }

  @Test
  public void insightsWithoutTextAreDroppedAndKeyedByTheirFirstToken() {
    // "Route 4,2h" and "Route 4,3h" share the first token "Route 4", so only the later "Route
    // 4,3h" is kept.
    insightService.save(new ArrayList<>(Arrays.asList(insight("a@x.com", "Route 4,2h"),
        insight("a@x.com", null), insight("a@x.com", "Route 4,3h"),
        insight("b@x.com", "Route 9,1h"))));

    List<Insight> found = insightService.findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(
        "a@x.com", END, TimeFrequency.WEEKLY, EntityType.TAT_ADHERENCE);
    assertEquals(1, found.size());
    assertEquals("Route 4,3h", found.get(0).getInsightString());
    assertEquals(2, insightService.findByEndTimeAndAggregationFrequency(END,
        TimeFrequency.WEEKLY).size());
    assertEquals(2, insightService.findAll().size());
  }

  @Test
  public void insightFactorsAreFoundByEntityType() {
    InsightFactor factor = new InsightFactor();
    factor.setEntityType(EntityType.MILEAGE);
    factor.setFactors(Collections.singletonMap(InsightVariable.VALUE, 0.5f));
    insightFactorService.save(factor);

    List<InsightFactor> found = insightFactorService.findByEntityType(EntityType.MILEAGE);
    assertEquals(1, found.size());
    // A zero delta is enough, since 0.5f is stored and read back as the same float.
    assertEquals(0.5f, found.get(0).getFactors().get(InsightVariable.VALUE), 0.0f);
    assertEquals(0, insightFactorService.findByEntityType(EntityType.OVERSPEEDING).size());
  }

  @Test
  public void olderVersionInsightsHopsAndFactorsAreFound() {
    List<com.dortavik.analytics.common.model.mongo.Insight> insights = new ArrayList<>();
    // Three insights with no id set; all three must be stored for the top two, sorted by score
    // descending, to be 0.9 and 0.5.
    for (float score : new float[] {0.2f, 0.9f, 0.5f}) {
      com.dortavik.analytics.common.model.mongo.Insight insight =
          new com.dortavik.analytics.common.model.mongo.Insight();
      insight.setEntityType(SummarizedEntityType.HOP);
      insight.setVicinity(GeographicalVicinity.HUB);
      insight.setEndTime(END);
      insight.setAggregationFrequency(TimeFrequency.DAILY);
      insight.setScore(score);
      insights.add(insight);
    }
    summarizedInsightService.save(insights);
    List<com.dortavik.analytics.common.model.mongo.Insight> top = summarizedInsightService
        .findTop2ByVicinityAndEndTimeAndAggregationFrequencyAndEntityTypeOrderByScoreDesc(
            GeographicalVicinity.HUB, END, TimeFrequency.DAILY, SummarizedEntityType.HOP);
    assertEquals(2, top.size());
    assertEquals(0.9f, top.get(0).getScore(), 0.0f);
    assertEquals(0.5f, top.get(1).getScore(), 0.0f);

    com.dortavik.analytics.common.model.mongo.InsightFactor factor =
        new com.dortavik.analytics.common.model.mongo.InsightFactor();
    factor.setSummarizedEntityType(SummarizedEntityType.OVERSPEEDING);
    summarizedInsightFactorService.save(factor);
    assertEquals(1, summarizedInsightFactorService
        .findBySummarizedEntityType(SummarizedEntityType.OVERSPEEDING).size());

    AggregatedHop hop = new AggregatedHop();
    hop.setId("hop-1");
    hop.setStartTime(START);
    aggregatedHopMongoRepository.save(hop);
    assertEquals(1, aggregatedHopMongoRepository.findByStartTime(START).size());
    // The start time must match exactly: one millisecond later finds nothing.
    assertEquals(0, aggregatedHopMongoRepository.findByStartTime(START.plusMillis(1)).size());
  }
}
