/*
 * Declares storage for vehicle-detected node records: batch save, the latest entry for a vehicle
 * id, and deletion by id.
 */
package com.dortavik.analytics.common.service.geo;

import com.dortavik.analytics.common.model.mongo.geo.VehicleDetectedNode;

import java.util.List;

public interface VehicleDetectedNodeService {

  List<VehicleDetectedNode> save(List<VehicleDetectedNode> nodes);

  VehicleDetectedNode getLastEntry(String vehicleId);

  void deleteById(String id);
}
