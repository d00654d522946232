/*
 * Stores visits of vehicles to named nodes, each keyed by a composite id made from node name, node
 * type, in-time and vehicle. It also queries visits by stoppage start-time range, one node type
 * and a set of clients, optionally narrowed to a set of node names. Each query is passed straight
 * to a derived repository method with its arguments in the same order.
 */
package com.dortavik.analytics.common.service.geo.impl;

import com.dortavik.analytics.common.enums.NodeType;
import com.dortavik.analytics.common.model.mongo.geo.VisitedNode;
import com.dortavik.analytics.common.repository.mongo.geo.VisitedNodeRepository;
import com.dortavik.analytics.common.service.geo.VisitedNodeService;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VisitedNodeServiceImpl implements VisitedNodeService {
  private static final Logger log = LoggerFactory.getLogger(VisitedNodeServiceImpl.class);

  @Autowired VisitedNodeRepository visitedNodeRepository;

  /**
   * Each element is changed in place, so node name "A", in-time 1000 ms and vehicle "V1" give
   * "A|T|1000|V1", where T is the string form of the node type. A null in-time throws
   * NullPointerException.
   */
  private void setupIds(List<VisitedNode> visitedNodes) {
    for (VisitedNode visitedNode : visitedNodes) {
      visitedNode.setId(
          visitedNode.getNodeName()
              + "|"
              + visitedNode.getNodeType()
              + "|"
              + visitedNode.getInTime().getMillis()
              + "|"
              + visitedNode.getVehicle());
    }
  }

  @Override
  public List<VisitedNode> save(List<VisitedNode> visitedNodes) {
    // Ids are set before saving so the stored records carry them.
    setupIds(visitedNodes);
    return (List<VisitedNode>) visitedNodeRepository.save(visitedNodes);
  }

  /**
   * Filters on the stoppage start time, not on the in-time that goes into the id.
   */
  @Override
  public List<VisitedNode> getByStoppageStartTimeBetweenAndNodeTypeAndClientIn(
      DateTime startTime, DateTime endTime, NodeType nodeType, List<String> clients) {
    return visitedNodeRepository.findByStoppageStartTimeBetweenAndNodeTypeAndClientIn(
        startTime, endTime, nodeType, clients);
  }

  @Override
  public List<VisitedNode> getByStoppageStartTimeBetweenAndNodeTypeAndClientInAndNodeNameIn(
      DateTime startTime,
      DateTime endTime,
      NodeType nodeType,
      List<String> clients,
      List<String> nodeNames) {
    return visitedNodeRepository.findByStoppageStartTimeBetweenAndNodeTypeAndClientInAndNodeNameIn(
        startTime, endTime, nodeType, clients, nodeNames);
  }
}
