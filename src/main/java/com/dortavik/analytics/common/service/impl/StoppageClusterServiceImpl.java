/*
 * Spring service that passes saving, listing and proximity lookup of stoppage clusters straight to
 * a Mongo repository, adding no logic of its own.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.model.mongo.insight.StoppageCluster;
import com.dortavik.analytics.common.repository.mongo.insight.StoppageClusterMongoRepository;
import com.dortavik.analytics.common.service.StoppageClusterService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.stereotype.Service;

@Service
public class StoppageClusterServiceImpl implements StoppageClusterService {

	@Autowired
	StoppageClusterMongoRepository stoppageClusterMongoRepository;
	
	@Override
	public List<StoppageCluster> save(List<StoppageCluster> stoppageClusters) {
		// The repository's result is cast to List, which relies on the repository returning a List
		// implementation.
		return (List<StoppageCluster>) stoppageClusterMongoRepository.save(stoppageClusters);
	}

	@Override
	public List<StoppageCluster> findAll() {
		return (List<StoppageCluster>) stoppageClusterMongoRepository.findAll();
	}
	
	@Override
	public List<StoppageCluster> findByTopLocationNear(GeoJsonPoint point, Long distanceInMeters){
		// The point and distance go to the repository's finder unchanged; nothing is checked here.
		return stoppageClusterMongoRepository.findByTopLocationNear(point, distanceInMeters);
	}

}
