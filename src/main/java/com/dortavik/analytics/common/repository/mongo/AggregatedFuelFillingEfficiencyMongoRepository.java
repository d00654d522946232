/*
 * Exposes only the inherited CrudRepository operations, such as save, find and delete by String
 * id, for AggregatedFuelFillingEfficiency records.
 */
package com.dortavik.analytics.common.repository.mongo;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedFuelFillingEfficiency;

import org.springframework.data.repository.CrudRepository;

public interface AggregatedFuelFillingEfficiencyMongoRepository
    extends CrudRepository<AggregatedFuelFillingEfficiency, String> {

}
