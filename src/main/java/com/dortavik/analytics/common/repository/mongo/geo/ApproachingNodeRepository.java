/*
 * Stores ApproachingNode records and lists every one whose completed flag equals the given value.
 */
package com.dortavik.analytics.common.repository.mongo.geo;

import com.dortavik.analytics.common.model.mongo.geo.ApproachingNode;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface ApproachingNodeRepository extends CrudRepository<ApproachingNode, String> {

  List<ApproachingNode> findByCompleted(Boolean completed);
}
