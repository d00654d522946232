/*
 * Declares node operations: listing visited nodes in a time window for chosen clients and geo
 * nodes, optionally with trip codes or stoppage reasons; attaching those details to given visited
 * nodes within a window, each returning a Long; and listing active hub nodes.
 */
package com.dortavik.analytics.common.service.geo;

import com.dortavik.analytics.common.dto.GeoNodeEntity;
import com.dortavik.analytics.common.model.mongo.geo.VisitedNode;

import java.util.List;

import org.joda.time.DateTime;

public interface NodeService {

  List<VisitedNode> getVisitedNodes(DateTime startTime, DateTime endTime,
      List<String> clientNames,
      List<GeoNodeEntity> geoNodeEntities,
      Boolean withTripCode, Boolean withStoppageReason);

  Long updateNodeWithTripCode(List<VisitedNode> visitedNodes,
      DateTime startTime,DateTime endTime);

  Long updateNodeWithStoppageReason(List<VisitedNode> visitedNodes,
      DateTime startTime, DateTime endTime);

  List<GeoNodeEntity> getAllActiveDortavikHubNodes();
}
