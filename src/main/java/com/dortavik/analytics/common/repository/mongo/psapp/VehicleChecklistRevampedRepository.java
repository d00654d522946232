/*
 * Spring Data repository for checklist documents keyed by their String id, adding one lookup by
 * tracking id.
 */
package com.dortavik.analytics.common.repository.mongo.psapp;

import com.dortavik.analytics.common.model.mongo.psapp.VehicleChecklistRevamped;

import java.math.BigInteger;
import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface VehicleChecklistRevampedRepository extends
    CrudRepository<VehicleChecklistRevamped, String> {

  /**
   * Spring Data derives the query from the method name and returns every match, or an empty list
   * when none match.
   */
  List<VehicleChecklistRevamped> findByTrackingId(BigInteger trackingId);
}
