/*
 * Spring service for unknown stoppage clusters that passes save, list-all and proximity queries to
 * its Mongo repository with no extra logic. It has the same shape as the stoppage cluster service
 * but works on a separate model and repository.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.model.mongo.insight.UnknownStoppageCluster;
import com.dortavik.analytics.common.repository.mongo.insight.UnknownStoppageClusterMongoRepository;
import com.dortavik.analytics.common.service.UnknownStoppageClusterService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.stereotype.Service;

/**
 * Unknown stoppage cluster service implementation
 */
@Service
public class UnknownStoppageClusterServiceImpl implements UnknownStoppageClusterService {

	/**
	 * Injected by Spring; every method reads or writes through this one repository.
	 */
	@Autowired
	UnknownStoppageClusterMongoRepository unknownStoppageClusterMongoRepository;

	/**
	 * @param unknownStoppageClusters
	 * @return List<UnknownStoppageCluster>
	 */
	@Override
	public List<UnknownStoppageCluster> save(final List<UnknownStoppageCluster> unknownStoppageClusters) {
		// Saves the whole list in one repository call and casts the returned result to List.
		return (List<UnknownStoppageCluster>) this.unknownStoppageClusterMongoRepository.save(unknownStoppageClusters);
	}

	/**
	 * @return List<UnknownStoppageCluster>
	 */
	@Override
	public List<UnknownStoppageCluster> findAll() {
		return (List<UnknownStoppageCluster>) this.unknownStoppageClusterMongoRepository.findAll();
	}

	/**
	 * @param point
	 * @param distanceInMeters
	 * @return List<UnknownStoppageCluster>
	 */
	@Override
	public List<UnknownStoppageCluster> findByTopLocationNear(final GeoJsonPoint point, final Long distanceInMeters) {
		// Point and distance are passed on unchanged, with no validation here.
		return this.unknownStoppageClusterMongoRepository.findByTopLocationNear(point, distanceInMeters);
	}

}
