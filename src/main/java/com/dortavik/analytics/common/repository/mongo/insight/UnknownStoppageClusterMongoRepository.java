/*
 * Stores UnknownStoppageCluster records and finds those whose centroid lies near a GeoJSON point.
 */
package com.dortavik.analytics.common.repository.mongo.insight;

import com.dortavik.analytics.common.model.mongo.insight.UnknownStoppageCluster;

import java.util.List;

import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.data.repository.CrudRepository;

public interface UnknownStoppageClusterMongoRepository extends
    CrudRepository<UnknownStoppageCluster, String> {

  @Query("{centroid : { $nearSphere : { $geometry : ?0, $maxDistance : ?1 } } }")
  public List<UnknownStoppageCluster> findByTopLocationNear(GeoJsonPoint point, Long maxDistance);

}
