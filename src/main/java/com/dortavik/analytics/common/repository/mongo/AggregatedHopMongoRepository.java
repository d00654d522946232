/*
 * Spring Data CRUD repository for AggregatedHop with String ids; findByStartTime returns hops
 * whose start time matches exactly.
 */
package com.dortavik.analytics.common.repository.mongo;

import com.dortavik.analytics.common.model.mongo.AggregatedHop;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedHopMongoRepository extends CrudRepository<AggregatedHop, String> {
    List<AggregatedHop> findByStartTime(DateTime startTime);
}
