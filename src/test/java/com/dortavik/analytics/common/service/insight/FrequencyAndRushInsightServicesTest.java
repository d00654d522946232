/*
 * Checks the MongoDB insight services: the factory that picks a service by InsightVariable, and
 * saving frequency and rush insights. They are read back by entity type, commodity nature,
 * frequency, place ids and a window. A stored insight matches only if it starts at or after the
 * window start and ends at or before the window end. The assertions also check the pipe-separated
 * ids assigned on save, which end in or contain the start time in milliseconds.
 */
package com.dortavik.analytics.common.service.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dortavik.analytics.common.MongoTestBase;
import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.InsightVariable;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.DriverFrequencyInsight;
import com.dortavik.analytics.common.model.mongo.insight.HubRushInsight;
import com.dortavik.analytics.common.model.mongo.insight.LocationFrequencyInsight;
import com.dortavik.analytics.common.model.mongo.insight.PitstopRushInsight;
import com.dortavik.analytics.common.service.impl.InsightServiceProviderFactory;
import com.dortavik.analytics.common.utils.Tuple;
import com.dortavik.common.enums.CommodityNature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

/**
 * Jobs 2 (insight lookup by variable), 4 and 5: frequency and rush insights.
 */
public class FrequencyAndRushInsightServicesTest extends MongoTestBase {

  /**
   * Uses the JVM's default zone, so ids are checked against DAY.getMillis() rather than a fixed
   * number.
   */
  private static final DateTime DAY = new DateTime(2026, 11, 2, 0, 0);

  @Autowired InsightServiceProviderFactory insightServiceProviderFactory;

  @Autowired DriverFrequencyInsightService driverFrequencyInsightService;

  @Autowired LocationFrequencyInsightService locationFrequencyInsightService;

  @Autowired PitstopRushInsightService pitstopRushInsightService;

  @Autowired HubRushInsightService hubRushInsightService;

  @Test
  public void insightServiceIsFoundByVariable() {
    // LOCATION_FREQUENCY and DRIVER_FREQUENCY each resolve to their own service, HUB_RUSH resolves
    // to the pitstop rush service, and FREQUENCY resolves to none.
    assertSame(locationFrequencyInsightService,
        insightServiceProviderFactory.getInstance(InsightVariable.LOCATION_FREQUENCY));
    assertSame(driverFrequencyInsightService,
        insightServiceProviderFactory.getInstance(InsightVariable.DRIVER_FREQUENCY));
    assertSame(pitstopRushInsightService,
        insightServiceProviderFactory.getInstance(InsightVariable.HUB_RUSH));
    assertNull(insightServiceProviderFactory.getInstance(InsightVariable.FREQUENCY));
  }

  /**
   * Every insight built here has the same entity type, DAILY frequency and a driver map of D7 to
   * 3; only place, window and commodity nature vary.
   */
  private DriverFrequencyInsight driverInsight(Long placeId, DateTime start, DateTime end,
      CommodityNature commodityNature) {
    return DriverFrequencyInsight.builder().entityType(EntityType.PITSTOP_STOPPAGE)
        .aggregationFrequency(TimeFrequency.DAILY).placeId(placeId).startTime(start).endTime(end)
        .commodityNature(commodityNature)
        .driverCodeToFrequencyMap(Collections.singletonMap("D7", 3L)).build();
  }

  @Test
  public void driverFrequencyInsightsAreFoundOnlyWhenInsideTheWindow() {
    // In the DAY to DAY+2 window for place 1, the first two insights match. The third starts a day
    // early, the fourth ends a day late, and the fifth has place 2.
    driverFrequencyInsightService.save(new ArrayList<>(Arrays.asList(
        driverInsight(1L, DAY, DAY.plusDays(1), CommodityNature.REEFER),
        driverInsight(1L, DAY.plusDays(1), DAY.plusDays(2), CommodityNature.NON_REEFER),
        driverInsight(1L, DAY.minusDays(1), DAY.plusDays(1), CommodityNature.REEFER),
        driverInsight(1L, DAY.plusDays(1), DAY.plusDays(3), CommodityNature.REEFER),
        driverInsight(2L, DAY, DAY.plusDays(1), CommodityNature.REEFER))));

    List<DriverFrequencyInsight> found = driverFrequencyInsightService
        .findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            EntityType.PITSTOP_STOPPAGE, TimeFrequency.DAILY, DAY, DAY.plusDays(2),
            Arrays.asList(1L));
    assertEquals(2, found.size());
    // Adding the REEFER filter leaves only the first insight, since the second one is NON_REEFER.
    List<DriverFrequencyInsight> reefer = driverFrequencyInsightService
        .findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            EntityType.PITSTOP_STOPPAGE, CommodityNature.REEFER, TimeFrequency.DAILY, DAY,
            DAY.plusDays(2), Arrays.asList(1L));
    assertEquals(1, reefer.size());
    // The id is entity type, frequency, place id, commodity nature and start milliseconds, joined
    // by pipes.
    assertEquals("PITSTOP_STOPPAGE|DAILY|1|REEFER|" + DAY.getMillis(), reefer.get(0).getId());
    assertEquals(Long.valueOf(3L), reefer.get(0).getDriverCodeToFrequencyMap().get("D7"));
  }

  @Test
  public void locationFrequencyTuplesReadBackAsSaved() {
    GeoJsonPoint point = new GeoJsonPoint(77.59, 12.97);
    LocationFrequencyInsight insight = LocationFrequencyInsight.builder()
        .entityType(EntityType.UNSCHEDULED_STOPPAGE).aggregationFrequency(TimeFrequency.WEEKLY)
        .placeId(5L).startTime(DAY).endTime(DAY.plusWeeks(1))
        .commodityNature(CommodityNature.NON_REEFER)
        .locationToFrequencyTupleList(Arrays.asList(new Tuple<>(point, 12L))).build();
    locationFrequencyInsightService.save(new ArrayList<>(Arrays.asList(insight)));

    List<LocationFrequencyInsight> found = locationFrequencyInsightService
        .findByEntityTypeAndCommodityNatureAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            EntityType.UNSCHEDULED_STOPPAGE, CommodityNature.NON_REEFER, TimeFrequency.WEEKLY,
            DAY, DAY.plusWeeks(1), Arrays.asList(5L));
    assertEquals(1, found.size());
    // The point and count are stored as one Tuple and come back as one.
    Tuple<GeoJsonPoint, Long> tuple = found.get(0).getLocationToFrequencyTupleList().get(0);
    assertEquals(point, tuple.getFirst());
    assertEquals(Long.valueOf(12L), tuple.getSecond());
    // The query without commodity nature finds the same single insight.
    assertEquals(1, locationFrequencyInsightService
        .findByEntityTypeAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            EntityType.UNSCHEDULED_STOPPAGE, TimeFrequency.WEEKLY, DAY, DAY.plusWeeks(1),
            Arrays.asList(5L)).size());
  }

  @Test
  public void pitstopRushInsightsAreFoundBySliceAndWindow() {
    List<PitstopRushInsight> insights = new ArrayList<>();
    // Slices 1 and 2 for place 4, with frequencies 10 and 20.
    for (long slice = 1; slice <= 2; slice++) {
      PitstopRushInsight insight = new PitstopRushInsight();
      insight.setPlaceId(4L);
      insight.setSlice(slice);
      insight.setAggregationFrequency(TimeFrequency.DAILY);
      insight.setStartTime(DAY);
      insight.setEndTime(DAY.plusDays(1));
      insight.setFrequency(10 * slice);
      insights.add(insight);
    }
    pitstopRushInsightService.save(insights);

    List<PitstopRushInsight> found = pitstopRushInsightService
        .findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            2L, TimeFrequency.DAILY, DAY, DAY.plusDays(1), Arrays.asList(4L));
    assertEquals(1, found.size());
    // Rush ids are place id, slice, start milliseconds and frequency name, joined by pipes.
    assertEquals("4|2|" + DAY.getMillis() + "|DAILY", found.get(0).getId());
    assertEquals(Long.valueOf(20L), found.get(0).getFrequency());
    // A window starting an hour after DAY drops the insight, because its start is DAY, which is
    // before the window start.
    assertEquals(0, pitstopRushInsightService
        .findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            2L, TimeFrequency.DAILY, DAY.plusHours(1), DAY.plusDays(1), Arrays.asList(4L)).size());
  }

  @Test
  public void hubRushInsightsAreFoundBySliceAndWindow() {
    HubRushInsight insight = new HubRushInsight();
    insight.setPlaceId(4L);
    insight.setSlice(3L);
    insight.setAggregationFrequency(TimeFrequency.WEEKLY);
    insight.setStartTime(DAY);
    insight.setEndTime(DAY.plusWeeks(1));
    insight.setFrequency(7L);
    hubRushInsightService.save(new ArrayList<>(Arrays.asList(insight)));

    List<HubRushInsight> found = hubRushInsightService
        .findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            3L, TimeFrequency.WEEKLY, DAY, DAY.plusWeeks(1), Arrays.asList(4L, 9L));
    assertEquals(1, found.size());
    assertEquals("4|3|" + DAY.getMillis() + "|WEEKLY", found.get(0).getId());
    assertEquals(0, hubRushInsightService
        .findBySliceAndAggregationFrequencyAndStartTimeGreaterThanEqualAndEndTimeLessThanEqualAndPlaceIdIn(
            3L, TimeFrequency.WEEKLY, DAY, DAY.plusWeeks(1), Arrays.asList(9L)).size());
  }
}
