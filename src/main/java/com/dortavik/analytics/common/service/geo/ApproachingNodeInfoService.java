/*
 * Declares storage for approaching-node records: single and batch save, and lookup of records by
 * their completed flag.
 */
package com.dortavik.analytics.common.service.geo;

import com.dortavik.analytics.common.model.mongo.geo.ApproachingNode;

import java.util.List;

public interface ApproachingNodeInfoService {

  List<ApproachingNode> save(List<ApproachingNode> nodes);

  ApproachingNode save(ApproachingNode node);

  List<ApproachingNode> getByCompleted(Boolean completed);
}
