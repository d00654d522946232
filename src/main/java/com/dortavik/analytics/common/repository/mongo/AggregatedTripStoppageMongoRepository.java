/*
 * Spring Data CRUD repository for AggregatedTripStoppage with String ids, declaring no queries of
 * its own.
 */
package com.dortavik.analytics.common.repository.mongo;

import com.dortavik.analytics.common.model.mongo.AggregatedTripStoppage;

import org.springframework.data.repository.CrudRepository;

public interface AggregatedTripStoppageMongoRepository extends CrudRepository<AggregatedTripStoppage, String> {

}
