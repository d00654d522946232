/*
 * Checks that NodeService turns pings stored near a geo node into visits, each with in and out
 * times and its longest zero-speed run as the stoppage. When asked, it also adds the trip code and
 * client from planning rows and a reason from alert rows saved through JPA. A second check covers
 * active hubs becoming pitstop nodes. Pings go to MongoDB and are dropped before each test, while
 * JPA rows are rolled back with each test's transaction. Every time is built as a minute offset
 * from DAY, so 480 is 08:00 and 1470 is 01:30 on the next day.
 */
package com.dortavik.analytics.common.service.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortavik.analytics.common.dto.GeoNodeEntity;
import com.dortavik.analytics.common.enums.NodeType;
import com.dortavik.analytics.common.model.mongo.geo.VisitedNode;
import com.dortavik.analytics.example.AnalyticsCommonExample;
import com.dortavik.common.model.Hub;
import com.dortavik.common.model.TripAlerts;
import com.dortavik.common.model.Vehicle;
import com.dortavik.common.model.VehicleData;
import com.dortavik.common.model.VehiclePlanning;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Job 10: visits to hub nodes from a vehicle's pings, with trip codes and stoppage reasons.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AnalyticsCommonExample.class)
@Transactional
public class NodeServiceTest {

  /**
   * A fixed +05:30 offset, so every time built from DAY names the same instant whatever the JVM's
   * default zone is.
   */
  private static final DateTimeZone IST = DateTimeZone.forOffsetHoursMinutes(5, 30);

  private static final DateTime DAY = new DateTime(2026, 11, 2, 0, 0, IST);

  /**
   * GeoJsonPoint takes x then y, so this is longitude first and latitude second.
   */
  private static final GeoJsonPoint HUB = new GeoJsonPoint(77.5946, 12.9716);

  @Autowired NodeService nodeService;

  /**
   * The template for the "dortavik" database declared in AnalyticsCommonExample; the pings are
   * saved through it.
   */
  @Autowired
  @Qualifier("dortavikMongoTemplate")
  MongoTemplate dortavikMongoTemplate;

  /**
   * Joins the test transaction, so the planning, alert and hub rows are visible to the service
   * during the test and are rolled back afterwards.
   */
  @PersistenceContext EntityManager entityManager;

  /**
   * The one node every visit test runs against; it gets no radius here.
   */
  private final List<GeoNodeEntity> nodes = Collections.singletonList(
      GeoNodeEntity.builder().nodeName("BLR").nodeType(NodeType.PITSTOP).location(HUB).build());

  @Before
  public void dropPings() {
    // MongoDB writes are outside the JPA transaction and are not rolled back, so dropping the
    // collection keeps one test's pings out of the next.
    dortavikMongoTemplate.dropCollection(VehicleData.class);
  }

  /**
   * Arguments come in pairs of an Integer minute and a Double speed. Passing 0 instead of 0.0
   * fails the cast, and an odd count runs past the end of the array.
   */
  private void pings(String vehicle, GeoJsonPoint location, Object... minutesAndSpeeds) {
    for (int i = 0; i < minutesAndSpeeds.length; i += 2) {
      VehicleData ping = new VehicleData();
      ping.setVehicleNumber(vehicle);
      ping.setLocation(location);
      ping.setTimestamp(DAY.plusMinutes((Integer) minutesAndSpeeds[i]));
      ping.setSpeed((Double) minutesAndSpeeds[i + 1]);
      dortavikMongoTemplate.save(ping);
    }
  }

  /** Planning times are stored as India wall-clock times, the way the service reads them. */
  private void planning(String vehicleNumber, String tripCode, String client, int fromMinute,
      int toMinute) {
    // Every call persists a fresh Vehicle row, so two plannings for one vehicle number create two
    // Vehicle rows.
    Vehicle vehicle = new Vehicle();
    vehicle.setVehicleNumber(vehicleNumber);
    entityManager.persist(vehicle);
    VehiclePlanning planning = new VehiclePlanning();
    planning.setVehicle(vehicle);
    planning.setTripCode(tripCode);
    planning.setClientCode(client);
    // toLocalDateTime drops the offset, so minute 420 is stored as a 07:00 wall-clock Date in the
    // JVM's default zone, not as the +05:30 instant.
    planning.setActualStartTime(DAY.plusMinutes(fromMinute).toLocalDateTime().toDate());
    planning.setActualEndTime(DAY.plusMinutes(toMinute).toLocalDateTime().toDate());
    entityManager.persist(planning);
  }

  private void alert(String tripCode, String type, String reason, int fromMinute, int toMinute) {
    TripAlerts alert = new TripAlerts();
    alert.setTripCode(tripCode);
    alert.setAlertType(type);
    alert.setReason(reason);
    // Alerts, unlike plannings, keep the exact instant.
    alert.setAlertStartTime(DAY.plusMinutes(fromMinute).toDate());
    alert.setAlertEndTime(DAY.plusMinutes(toMinute).toDate());
    entityManager.persist(alert);
  }

  /**
   * Compares milliseconds rather than DateTime objects, so a result in another zone still matches
   * if it is the same instant.
   */
  private void assertVisit(VisitedNode visit, String vehicle, int in, int out, int stopFrom,
      int stopTo) {
    assertEquals(vehicle, visit.getVehicle());
    assertEquals("BLR", visit.getNodeName());
    assertEquals(DAY.plusMinutes(in).getMillis(), visit.getInTime().getMillis());
    assertEquals(DAY.plusMinutes(out).getMillis(), visit.getOutTime().getMillis());
    assertEquals(DAY.plusMinutes(stopFrom).getMillis(), visit.getStoppageStartTime().getMillis());
    assertEquals(DAY.plusMinutes(stopTo).getMillis(), visit.getStoppageEndTime().getMillis());
  }

  /**
   * For KA01's first visit, the zero runs are 480-490 and 510-570, so 510-570 is the longest. The
   * gap from 600 to 1230 is 630 minutes, which splits the pings into two visits.
   */
  @Test
  public void visitsGetTheirLongestStoppageTripCodeAndReason() {
    // KA01, day 1: a visit 08:00-10:00 whose longest stop is 08:30-09:30, then, after a gap of
    // over 240 minutes, a stop from 20:30 that goes on past midnight until 01:00.
    pings("KA01", HUB, 480, 0.0, 490, 0.0, 500, 10.0, 510, 0.0, 540, 0.0, 570, 0.0, 600, 5.0,
        1230, 0.0, 1320, 0.0, 1410, 0.0, 1470, 0.0, 1500, 0.0, 1530, 20.0);
    // KA02, day 2: a stop 14:00-14:45; its ping 5 km away is no part of the visit.
    pings("KA02", HUB, 2280, 0.0, 2325, 0.0, 2340, 12.0);
    // A point about 0.045 degrees of longitude east, roughly 5 km at this latitude. Its 2310 ping
    // falls inside KA02's 2280-2325 stop yet does not break it.
    pings("KA02", new GeoJsonPoint(77.64, 12.9716), 2310, 0.0);
    planning("KA01", "T1", "ACME", 420, 720);
    planning("KA01", "T2", "GLOBEX", 1200, 1620);
    planning("KA02", "T3", "ACME", 2220, 2400);
    // Both T1 alerts overlap the 510-570 stop (Rest by 40 minutes, Unloading by 30); the expected
    // reason is Unloading, the one that starts at 480.
    alert("T1", "HUBSTOPPAGE", "Rest", 530, 620);
    alert("T1", "HUBSTOPPAGE", "Unloading", 480, 540);
    // This alert starts at 1740, after the second visit's stop ends at 1500, so that visit's
    // reason stays empty.
    alert("T2", "HUBSTOPPAGE", "Loading", 1740, 1800);
    // This alert overlaps KA02's stop, yet the expected reason is still empty; it is the only
    // alert here whose type is not HUBSTOPPAGE.
    alert("T3", "OVERSPEEDING", "Speeding", 2280, 2300);

    // An empty vehicle list gives visits for both KA01 and KA02. The result is copied so that
    // sorting it does not depend on the returned list being modifiable.
    List<VisitedNode> visits = new ArrayList<>(
        nodeService.getVisitedNodes(DAY, DAY.plusDays(2), new ArrayList<>(), nodes, true, true));
    // Visits are sorted by in time, because the test does not rely on the service's output order.
    visits.sort(Comparator.comparing(VisitedNode::getInTime));

    assertEquals(3, visits.size());
    assertVisit(visits.get(0), "KA01", 480, 600, 510, 570);
    assertEquals(Arrays.asList("T1", "ACME", "Unloading"), Arrays.asList(
        visits.get(0).getTripCode(), visits.get(0).getClient(), visits.get(0).getReason()));
    // This visit runs from 1230 past midnight to 1530. Its stop ends at 1500, the last zero-speed
    // ping before the 20.0 ping.
    assertVisit(visits.get(1), "KA01", 1230, 1530, 1230, 1500);
    assertEquals(Arrays.asList("T2", "GLOBEX", ""), Arrays.asList(
        visits.get(1).getTripCode(), visits.get(1).getClient(), visits.get(1).getReason()));
    assertVisit(visits.get(2), "KA02", 2280, 2340, 2280, 2325);
    assertEquals(Arrays.asList("T3", "ACME", ""), Arrays.asList(
        visits.get(2).getTripCode(), visits.get(2).getClient(), visits.get(2).getReason()));

    // Naming KA02 limits the result to its single visit, and with both flags false the trip code
    // and reason come back null.
    List<VisitedNode> plain = nodeService.getVisitedNodes(DAY, DAY.plusDays(2),
        Arrays.asList("KA02"), nodes, false, false);
    assertEquals(1, plain.size());
    assertNull(plain.get(0).getTripCode());
    assertNull(plain.get(0).getReason());
  }

  @Test
  public void aVisitCarriedOverMidnightKeepsItsOwnStoppageStart() {
    // The gap from 1110 to 1380 is 270 minutes, over the 240 that split visits. The second visit
    // crosses midnight at 1440, yet its stop still starts at 1380.
    pings("KA03", HUB, 1080, 0.0, 1110, 0.0, 1380, 0.0, 1410, 0.0, 1470, 0.0, 1500, 0.0, 1530,
        20.0);

    List<VisitedNode> visits = new ArrayList<>(nodeService.getVisitedNodes(DAY, DAY.plusDays(2),
        Arrays.asList("KA03"), nodes, false, false));
    visits.sort(Comparator.comparing(VisitedNode::getInTime));

    assertEquals(2, visits.size());
    assertVisit(visits.get(0), "KA03", 1080, 1110, 1080, 1110);
    assertVisit(visits.get(1), "KA03", 1380, 1530, 1380, 1500);
  }

  @Test
  public void nullOrReversedInputGivesNoVisits() {
    // A null start, or a start after the end, gives an empty list.
    assertTrue(nodeService.getVisitedNodes(null, DAY, new ArrayList<>(), nodes, true, true)
        .isEmpty());
    assertTrue(nodeService.getVisitedNodes(DAY.plusDays(1), DAY, new ArrayList<>(), nodes, true,
        true).isEmpty());
  }

  @Test
  public void activeHubsWithCodeAndCoordinatesBecomePitstopNodes() {
    // Only the BLR row passes. The others have a null code, a null latitude, or are inactive.
    Object[][] rows = {{"BLR", 12.97, 77.59, true}, {null, 12.9, 77.5, true},
        {"HSR", null, 77.6, true}, {"SLM", 11.6, 78.1, false}};
    for (Object[] row : rows) {
      Hub hub = new Hub();
      hub.setHubCode((String) row[0]);
      hub.setLatitude((Double) row[1]);
      hub.setLongitude((Double) row[2]);
      hub.setActive((Boolean) row[3]);
      entityManager.persist(hub);
    }

    List<GeoNodeEntity> hubNodes = nodeService.getAllActiveDortavikHubNodes();
    assertEquals(1, hubNodes.size());
    assertEquals("BLR", hubNodes.get(0).getNodeName());
    assertEquals(NodeType.PITSTOP, hubNodes.get(0).getNodeType());
    // The hub's latitude 12.97 and longitude 77.59 come back as (longitude, latitude), and the
    // node gets a 0.5 km radius.
    assertEquals(new GeoJsonPoint(77.59, 12.97), hubNodes.get(0).getLocation());
    assertEquals(0.5, hubNodes.get(0).getRadiusInKM(), 0.0);
  }
}
