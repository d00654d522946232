/*
 * Declares storage for visited nodes: batch save and lookup by stoppage start-time range, node
 * type and client names.
 */
package com.dortavik.analytics.common.service.geo;

import com.dortavik.analytics.common.enums.NodeType;
import com.dortavik.analytics.common.model.mongo.geo.VisitedNode;

import java.util.List;

import org.joda.time.DateTime;

public interface VisitedNodeService {

  List<VisitedNode> save(List<VisitedNode> nodes);

  List<VisitedNode> getByStoppageStartTimeBetweenAndNodeTypeAndClientIn(DateTime startTime,
      DateTime endTime,
      NodeType nodeType, List<String> clients);

  /**
   * Same lookup as the query above, further narrowed to the given node names.
   */
  List<VisitedNode> getByStoppageStartTimeBetweenAndNodeTypeAndClientInAndNodeNameIn(DateTime startTime,
      DateTime endTime, NodeType nodeType, List<String> clients, List<String> nodeNames);
}
