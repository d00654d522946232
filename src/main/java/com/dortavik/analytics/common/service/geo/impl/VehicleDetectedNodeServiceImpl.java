/*
 * Stores vehicle detection records through a repository, looks up a vehicle's record with the
 * latest in-time, and deletes records by id. Before saving, each record gets an id built from its
 * vehicle and in-time, so records saved here with the same vehicle and in-time always get the same
 * id.
 */
package com.dortavik.analytics.common.service.geo.impl;

import com.dortavik.analytics.common.model.mongo.geo.VehicleDetectedNode;
import com.dortavik.analytics.common.repository.mongo.geo.VehicleDetectedNodeRepository;
import com.dortavik.analytics.common.service.geo.VehicleDetectedNodeService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VehicleDetectedNodeServiceImpl implements VehicleDetectedNodeService {
  private static final Logger log = LoggerFactory.getLogger(VehicleDetectedNodeServiceImpl.class);

  @Autowired VehicleDetectedNodeRepository vehicleDetectedNodeRepository;

  /**
   * Changes each element in place, so vehicle "V1" with an in-time of 1000 ms gets id "V1|1000". A
   * record with a null in-time makes getMillis throw NullPointerException and stops the loop,
   * leaving earlier elements already changed.
   */
  private void setupIds(List<VehicleDetectedNode> vehicleDetectedNodes) {
    for (VehicleDetectedNode vehicleDetectedNode : vehicleDetectedNodes) {
      vehicleDetectedNode.setId(
          vehicleDetectedNode.getVehicle() + "|" + vehicleDetectedNode.getInTime().getMillis());
    }
  }

  @Override
  public List<VehicleDetectedNode> save(List<VehicleDetectedNode> vehicleDetectedNodes) {
    // Ids must be set first because the repository stores the records under the ids set here.
    setupIds(vehicleDetectedNodes);
    return (List<VehicleDetectedNode>) vehicleDetectedNodeRepository.save(vehicleDetectedNodes);
  }

  @Override
  public VehicleDetectedNode getLastEntry(String vehicle) {
    return vehicleDetectedNodeRepository.findTopByVehicleOrderByInTimeDesc(vehicle);
  }

  @Override
  public void deleteById(String id) {
    vehicleDetectedNodeRepository.delete(id);
  }
}
