/*
 * Tests the geo and node services on collections that MongoTestBase empties. It covers clusters
 * within a radius of a point, the latest detected and stoppage node per vehicle and what remains
 * after a delete, approaching nodes by completed flag, visited nodes by stoppage window, node
 * type, client and node name, and the checklist lookup by tracking id. Several checks match the
 * string ids the services build from vehicle, node and time fields.
 */
package com.dortavik.analytics.common.service.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortavik.analytics.common.MongoTestBase;
import com.dortavik.analytics.common.enums.NodeType;
import com.dortavik.analytics.common.model.mongo.geo.ApproachingNode;
import com.dortavik.analytics.common.model.mongo.geo.VehicleDetectedNode;
import com.dortavik.analytics.common.model.mongo.geo.VehicleStoppageNode;
import com.dortavik.analytics.common.model.mongo.geo.VisitedNode;
import com.dortavik.analytics.common.model.mongo.insight.StoppageCluster;
import com.dortavik.analytics.common.model.mongo.insight.UnknownStoppageCluster;
import com.dortavik.analytics.common.model.mongo.psapp.VehicleChecklistRevamped;
import com.dortavik.analytics.common.service.StoppageClusterService;
import com.dortavik.analytics.common.service.UnknownStoppageClusterService;
import com.dortavik.analytics.common.service.psapp.VehicleChecklistRevampedService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

/**
 * Jobs 8, 9 and 13: stoppage clusters, realtime node records and the vehicle checklist.
 */
public class NodeRecordServicesTest extends MongoTestBase {

  private static final DateTime DAY = new DateTime(2026, 11, 2, 0, 0);

  /**
   * GeoJsonPoint takes x as longitude and y as latitude.
   */
  private static final GeoJsonPoint HUB = new GeoJsonPoint(77.5946, 12.9716);

  /** Degrees of longitude for about 5 km, 800 m and 300 m east of HUB. */
  private static final double[] OFFSETS = {0.0455, 0.0074, 0.0028};

  @Autowired StoppageClusterService stoppageClusterService;

  @Autowired UnknownStoppageClusterService unknownStoppageClusterService;

  @Autowired VehicleDetectedNodeService vehicleDetectedNodeService;

  @Autowired VehicleStoppageNodeService vehicleStoppageNodeService;

  @Autowired ApproachingNodeInfoService approachingNodeInfoService;

  @Autowired VisitedNodeService visitedNodeService;

  @Autowired VehicleChecklistRevampedService vehicleChecklistRevampedService;

  @Test
  public void clustersAreFoundWithinTheDistance() {
    List<StoppageCluster> clusters = new ArrayList<>();
    List<UnknownStoppageCluster> unknownClusters = new ArrayList<>();
    for (double offset : OFFSETS) {
      StoppageCluster cluster = new StoppageCluster();
      // Double.toString prints these offsets as written, so the ids read known-0.0028,
      // known-0.0074 and so on.
      cluster.setId("known-" + offset);
      // The offsets move east along longitude only; latitude stays that of HUB.
      cluster.setCentroid(new GeoJsonPoint(HUB.getX() + offset, HUB.getY()));
      clusters.add(cluster);
      UnknownStoppageCluster unknownCluster = new UnknownStoppageCluster();
      unknownCluster.setId("unknown-" + offset);
      unknownCluster.setCentroid(cluster.getCentroid());
      unknownClusters.add(unknownCluster);
    }
    stoppageClusterService.save(clusters);
    unknownStoppageClusterService.save(unknownClusters);

    // Fongo filters $nearSphere by distance but, unlike MongoDB, does not sort by it.
    Set<String> near = new HashSet<>();
    // At 1000 the 300 m and 800 m clusters match and the 5 km one does not, which fits a limit in
    // metres.
    for (StoppageCluster cluster : stoppageClusterService.findByTopLocationNear(HUB, 1000L)) {
      near.add(cluster.getId());
    }
    assertEquals(new HashSet<>(Arrays.asList("known-0.0028", "known-0.0074")), near);
    List<UnknownStoppageCluster> unknownNear =
        unknownStoppageClusterService.findByTopLocationNear(HUB, 500L);
    assertEquals(1, unknownNear.size());
    assertEquals("unknown-0.0028", unknownNear.get(0).getId());
    // findAll applies no distance, so all three known clusters come back.
    assertEquals(3, stoppageClusterService.findAll().size());
  }

  @Test
  public void lastDetectedAndStoppageEntriesAreTheLatestUntilDeleted() {
    List<VehicleDetectedNode> detected = new ArrayList<>();
    List<VehicleStoppageNode> stoppages = new ArrayList<>();
    // Hours go 5, 9, 7, so the last entry must be chosen by time, not by insertion order: the 9h
    // entry is saved second.
    for (int hour : new int[] {5, 9, 7}) {
      detected.add(VehicleDetectedNode.builder().vehicle("KA01").inTime(DAY.plusHours(hour))
          .node("HSR").nodeType(NodeType.PITSTOP).location(HUB).build());
      stoppages.add(VehicleStoppageNode.builder().vehicle("KA01").startTime(DAY.plusHours(hour))
          .location(HUB).build());
    }
    // TN02 gets a detected node but no stoppage node.
    detected.add(VehicleDetectedNode.builder().vehicle("TN02").inTime(DAY.plusHours(12)).build());
    vehicleDetectedNodeService.save(detected);
    vehicleStoppageNodeService.save(stoppages);

    // Ids are vehicle|millis, taken from inTime for detected nodes and from startTime for stoppage
    // nodes, so both 9h entries share this id.
    String latestId = "KA01|" + DAY.plusHours(9).getMillis();
    assertEquals(latestId, vehicleDetectedNodeService.getLastEntry("KA01").getId());
    assertEquals(latestId, vehicleStoppageNodeService.getLastEntry("KA01").getId());
    vehicleDetectedNodeService.deleteById(latestId);
    vehicleStoppageNodeService.deleteById(latestId);
    // With 9h gone, 7h is the latest entry that remains.
    assertEquals(DAY.plusHours(7).getMillis(),
        vehicleDetectedNodeService.getLastEntry("KA01").getInTime().getMillis());
    assertEquals(DAY.plusHours(7).getMillis(),
        vehicleStoppageNodeService.getLastEntry("KA01").getStartTime().getMillis());
    // A vehicle with no stoppage node yields null.
    assertNull(vehicleStoppageNodeService.getLastEntry("TN02"));
  }

  @Test
  public void approachingNodesAreFoundByCompletedFlag() {
    approachingNodeInfoService.save(new ArrayList<>(Arrays.asList(
        ApproachingNode.builder().vehicle("KA01").to(HUB).completed(false).build(),
        ApproachingNode.builder().vehicle("KA02").to(HUB).completed(true).build())));
    // The single-entity save overload is used alongside the list overload.
    approachingNodeInfoService.save(
        ApproachingNode.builder().vehicle("KA03").to(HUB).completed(false).build());

    // KA01 and KA03 are not completed; KA02 is the only completed one.
    assertEquals(2, approachingNodeInfoService.getByCompleted(false).size());
    assertEquals("KA02", approachingNodeInfoService.getByCompleted(true).get(0).getVehicle());
  }

  /**
   * inTime is 10 minutes before the stoppage start.
   */
  private VisitedNode visit(String nodeName, String client, DateTime stoppageStartTime) {
    return VisitedNode.builder().vehicle("KA01").nodeName(nodeName).nodeType(NodeType.PITSTOP)
        .inTime(stoppageStartTime.minusMinutes(10)).stoppageStartTime(stoppageStartTime)
        .client(client).build();
  }

  @Test
  public void visitedNodesAreFoundByStoppageWindowClientsAndNodeNames() {
    visitedNodeService.save(new ArrayList<>(Arrays.asList(visit("HSR", "ACME", DAY.plusHours(1)),
        visit("BLR", "ACME", DAY.plusHours(2)), visit("HSR", "GLOBEX", DAY.plusHours(3)),
        visit("HSR", "ACME", DAY.plusDays(2)))));

    List<VisitedNode> found = visitedNodeService.getByStoppageStartTimeBetweenAndNodeTypeAndClientIn(
        DAY, DAY.plusDays(1), NodeType.PITSTOP, Arrays.asList("ACME"));
    // For ACME within the day: HSR at 1h and BLR at 2h match, while the GLOBEX visit and the ACME
    // visit 2 days on drop out.
    assertEquals(2, found.size());
    List<VisitedNode> named = visitedNodeService
        .getByStoppageStartTimeBetweenAndNodeTypeAndClientInAndNodeNameIn(DAY, DAY.plusDays(1),
            NodeType.PITSTOP, Arrays.asList("ACME", "GLOBEX"), Arrays.asList("HSR"));
    // With node HSR for both clients, ACME at 1h and GLOBEX at 3h match, and BLR is filtered out.
    assertEquals(2, named.size());
    // The id is nodeName|nodeType|inTime millis|vehicle. DAY + 50 min is the 1h visit's inTime,
    // and this check expects that visit first.
    assertEquals("HSR|PITSTOP|" + DAY.plusMinutes(50).getMillis() + "|KA01",
        named.get(0).getId());
  }

  @Test
  public void checklistIsFoundByTrackingIdOrNull() {
    // Written through MongoTemplate directly, so only the service's lookup is under test.
    mongoTemplate.save(new VehicleChecklistRevamped("c1", "KA01", new BigInteger("900100"), 7));
    mongoTemplate.save(new VehicleChecklistRevamped("c2", "KA02", new BigInteger("900200"), 8));

    assertEquals("KA02",
        vehicleChecklistRevampedService.findByVehicleTrackingId(new BigInteger("900200"))
            .getVehicleNumber());
    // An unknown tracking id gives null.
    assertNull(vehicleChecklistRevampedService.findByVehicleTrackingId(new BigInteger("1")));
  }
}
