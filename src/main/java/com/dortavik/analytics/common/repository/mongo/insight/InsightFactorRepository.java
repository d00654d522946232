/*
 * Stores InsightFactor records and lists every one whose entityType equals the given EntityType.
 */
package com.dortavik.analytics.common.repository.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.model.mongo.insight.InsightFactor;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface InsightFactorRepository extends CrudRepository<InsightFactor, String> {

  /**
   * Returns an empty list when no factor carries that entity type.
   */
  List<InsightFactor> findByEntityType(EntityType entityType);
}
