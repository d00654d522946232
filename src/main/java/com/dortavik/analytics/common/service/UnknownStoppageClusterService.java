/*
 * Same contract as the stoppage-cluster service, for UnknownStoppageCluster documents: batch save,
 * listing all, and finding clusters whose top location is near a GeoJSON point within maxDistance.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.model.mongo.insight.UnknownStoppageCluster;

import java.util.List;

import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

public interface UnknownStoppageClusterService {

  List<UnknownStoppageCluster> save(List<UnknownStoppageCluster> unknownStoppageClusters);

  List<UnknownStoppageCluster> findAll();

  List<UnknownStoppageCluster> findByTopLocationNear(GeoJsonPoint location, Long maxDistance);

}
