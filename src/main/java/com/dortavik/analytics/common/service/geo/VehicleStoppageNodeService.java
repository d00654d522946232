/*
 * Declares storage for vehicle-stoppage node records: batch save, the latest entry for a vehicle
 * id, and deletion by id.
 */
package com.dortavik.analytics.common.service.geo;

import com.dortavik.analytics.common.model.mongo.geo.VehicleStoppageNode;

import java.util.List;

public interface VehicleStoppageNodeService {

  List<VehicleStoppageNode> save(List<VehicleStoppageNode> nodes);

  VehicleStoppageNode getLastEntry(String vehicleId);

  void deleteById(String id);
}
