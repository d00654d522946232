/*
 * Finds VisitedNode records whose stoppageStartTime lies between two times, of one node type and
 * for any listed client, with a variant that also restricts node names.
 */
package com.dortavik.analytics.common.repository.mongo.geo;

import com.dortavik.analytics.common.enums.NodeType;
import com.dortavik.analytics.common.model.mongo.geo.VisitedNode;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface VisitedNodeRepository extends CrudRepository<VisitedNode, String> {

  List<VisitedNode> findByStoppageStartTimeBetweenAndNodeTypeAndClientIn(
      DateTime startTime, DateTime endTime, NodeType nodeType, List<String> clients);

  /**
   * Arguments bind in name order: time bounds, nodeType, clients, then nodeNames; an empty clients
   * or nodeNames list matches nothing.
   */
  List<VisitedNode> findByStoppageStartTimeBetweenAndNodeTypeAndClientInAndNodeNameIn(
          DateTime startTime, DateTime endTime, NodeType nodeType, List<String> clients, List<String> nodeNames);
}
