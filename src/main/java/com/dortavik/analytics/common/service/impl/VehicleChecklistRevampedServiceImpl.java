/*
 * Returns a single checklist for a tracking id by querying the injected repository and keeping its
 * first result.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.model.mongo.psapp.VehicleChecklistRevamped;
import com.dortavik.analytics.common.repository.mongo.psapp.VehicleChecklistRevampedRepository;
import com.dortavik.analytics.common.service.psapp.VehicleChecklistRevampedService;

import java.math.BigInteger;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class VehicleChecklistRevampedServiceImpl implements VehicleChecklistRevampedService {

  @Autowired
  private VehicleChecklistRevampedRepository vehicleChecklistRevampedRepository;

  @Override
  public VehicleChecklistRevamped findByVehicleTrackingId(BigInteger vehicleTrackingId) {
    List<VehicleChecklistRevamped> vehicleChecklistRevampedList =
        vehicleChecklistRevampedRepository.findByTrackingId(vehicleTrackingId);
    // CollectionUtils.isEmpty is true for both null and empty lists, so either case falls through
    // to null.
    if (!CollectionUtils.isEmpty(vehicleChecklistRevampedList)) {
      // No sort is requested, so when several documents match, the one returned is whichever the
      // query yields first.
      return vehicleChecklistRevampedList.get(0);
    }
    return null;
  }
}
