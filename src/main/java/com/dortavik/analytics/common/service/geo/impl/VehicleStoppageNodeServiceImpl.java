/*
 * Stores vehicle stoppage records through a repository, finds a vehicle's stoppage with the latest
 * start time, and deletes stoppages by id. Before saving, each record gets an id built from its
 * vehicle and start time, so the same vehicle and start time always yield the same id.
 */
package com.dortavik.analytics.common.service.geo.impl;

import com.dortavik.analytics.common.model.mongo.geo.VehicleStoppageNode;
import com.dortavik.analytics.common.repository.mongo.geo.VehicleStoppageNodeRepository;
import com.dortavik.analytics.common.service.geo.VehicleStoppageNodeService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VehicleStoppageNodeServiceImpl implements VehicleStoppageNodeService {
  private static final Logger log = LoggerFactory.getLogger(VehicleStoppageNodeServiceImpl.class);

  @Autowired VehicleStoppageNodeRepository vehicleStoppageNodeRepository;

  /**
   * Changes each element in place, so vehicle "V1" with a start time of 5000 ms gets id "V1|5000".
   * A null start time throws NullPointerException partway through, and earlier elements keep their
   * new ids.
   */
  private void setupIds(List<VehicleStoppageNode> vehicleStoppageNodes) {
    for (VehicleStoppageNode vehicleStoppageNode : vehicleStoppageNodes) {
      vehicleStoppageNode.setId(vehicleStoppageNode.getVehicle()
          + "|"
          + vehicleStoppageNode.getStartTime().getMillis());
    }
  }

  @Override
  public List<VehicleStoppageNode> save(List<VehicleStoppageNode> vehicleStoppageNodes) {
    setupIds(vehicleStoppageNodes);
    // The cast relies on the repository returning a List, and the records saved carry the ids set
    // just above.
    return (List<VehicleStoppageNode>) vehicleStoppageNodeRepository.save(vehicleStoppageNodes);
  }

  @Override
  public VehicleStoppageNode getLastEntry(String vehicle) {
    return vehicleStoppageNodeRepository.findTopByVehicleOrderByStartTimeDesc(vehicle);
  }

  @Override
  public void deleteById(String id) {
    vehicleStoppageNodeRepository.delete(id);
  }
}
