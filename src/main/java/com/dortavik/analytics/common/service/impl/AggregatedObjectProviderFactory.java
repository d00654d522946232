/*
 * Turns an entity type into a new, empty aggregated model object of the matching class, covering
 * nine types, so callers can fill it without sharing state with other callers. The result is typed
 * Object, so callers must cast it to the class they expect for the type they passed. Types with no
 * case get null.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedFuelFillingEfficiency;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedMileage;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedOverSpeeding;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPitstopStoppage;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPlacementAdherence;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedSpeedVolatility;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedTatAdherence;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedUnscheduledStoppage;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedVehicleIdling;
import com.dortavik.analytics.common.service.EntityInstanceProviderService;

import org.springframework.stereotype.Service;

@Service
public class AggregatedObjectProviderFactory implements EntityInstanceProviderService {

  @Override
  public Object getInstance(final EntityType entityType) {
    // Switching on a null entity type throws NullPointerException before any case is tried.
    switch (entityType) {
      case PITSTOP_STOPPAGE:
        return new AggregatedPitstopStoppage();

      case UNSCHEDULED_STOPPAGE:
        return new AggregatedUnscheduledStoppage();

      case TAT_ADHERENCE:
        return new AggregatedTatAdherence();

      case PLACEMENT_ADHERENCE:
        return new AggregatedPlacementAdherence();

      case OVERSPEEDING:
        return new AggregatedOverSpeeding();

      case SPEED_VOLATILITY:
        return new AggregatedSpeedVolatility();

      case FUEL_FILLING_EFFICIENCY:
        return new AggregatedFuelFillingEfficiency();

      case VEHICLE_IDLING:
        return new AggregatedVehicleIdling();

      case MILEAGE:
        return new AggregatedMileage();

      // Any entity type not listed above ends up here, so callers must check for null before
      // casting or using the result.
      default:
        return null;
    }
  }
}
