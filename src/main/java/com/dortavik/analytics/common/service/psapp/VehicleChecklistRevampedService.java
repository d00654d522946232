/*
 * Contract for fetching one vehicle checklist by tracking id.
 */
package com.dortavik.analytics.common.service.psapp;

import com.dortavik.analytics.common.model.mongo.psapp.VehicleChecklistRevamped;

import java.math.BigInteger;

public interface VehicleChecklistRevampedService {

  /**
   * VehicleChecklistRevampedServiceImpl returns null when no checklist matches.
   */
  VehicleChecklistRevamped findByVehicleTrackingId(BigInteger vehicleTrackingId);
}
