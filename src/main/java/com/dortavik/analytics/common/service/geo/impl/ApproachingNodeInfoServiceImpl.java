/*
 * Stores and looks up approaching-node records for callers of ApproachingNodeInfoService by
 * passing each call straight to ApproachingNodeRepository, with no extra logic or state of its
 * own. It does no validation or logging in between.
 */
package com.dortavik.analytics.common.service.geo.impl;

import com.dortavik.analytics.common.model.mongo.geo.ApproachingNode;
import com.dortavik.analytics.common.repository.mongo.geo.ApproachingNodeRepository;
import com.dortavik.analytics.common.service.geo.ApproachingNodeInfoService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ApproachingNodeInfoServiceImpl implements ApproachingNodeInfoService {

  private static final Logger log = LoggerFactory.getLogger(ApproachingNodeInfoServiceImpl.class);

  /**
   * Field-injected by Spring. All three methods delegate to this repository.
   */
  @Autowired
  ApproachingNodeRepository approachingNodeRepository;

  @Override
  public List<ApproachingNode> save(List<ApproachingNode> approachingNodes) {
    // The repository's batch-save result is cast to a raw List to fit this method's return type.
    return (List) approachingNodeRepository.save(approachingNodes);
  }

  @Override
  public ApproachingNode save(ApproachingNode approachingNode) {
    return approachingNodeRepository.save(approachingNode);
  }

  @Override
  public List<ApproachingNode> getByCompleted(Boolean completed) {
    return approachingNodeRepository.findByCompleted(completed);
  }
}
