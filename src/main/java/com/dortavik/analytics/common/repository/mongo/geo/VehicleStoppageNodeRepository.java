/*
 * Stores VehicleStoppageNode records and fetches the latest one for a vehicle.
 */
package com.dortavik.analytics.common.repository.mongo.geo;

import com.dortavik.analytics.common.model.mongo.geo.VehicleStoppageNode;

import org.springframework.data.repository.CrudRepository;

public interface VehicleStoppageNodeRepository extends
    CrudRepository<VehicleStoppageNode, String> {

  /**
   * Sorts by startTime descending and keeps the first match; returns null when the vehicle has
   * none.
   */
  VehicleStoppageNode findTopByVehicleOrderByStartTimeDesc(String vehicle);

}
