/*
 * Stores VehicleDetectedNode records and fetches the latest one for a vehicle.
 */
package com.dortavik.analytics.common.repository.mongo.geo;

import com.dortavik.analytics.common.model.mongo.geo.VehicleDetectedNode;

import org.springframework.data.repository.CrudRepository;

public interface VehicleDetectedNodeRepository extends
    CrudRepository<VehicleDetectedNode, String> {

  /**
   * Sorts by inTime descending and keeps the first match; returns null when the vehicle has none.
   */
  VehicleDetectedNode findTopByVehicleOrderByInTimeDesc(String vehicle);

}
