/*
 * Declares storage and lookup of StoppageCluster documents: batch save, full listing, and a
 * geospatial search for clusters whose top location lies near a GeoJSON point within maxDistance.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.model.mongo.insight.StoppageCluster;

import java.util.List;

import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

public interface StoppageClusterService {

  List<StoppageCluster> save(List<StoppageCluster> stoppageClusters);

  List<StoppageCluster> findAll();

  List<StoppageCluster> findByTopLocationNear(GeoJsonPoint location, Long maxDistance);

}
