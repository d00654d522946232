/*
 * Maps the same nine entity types as the aggregated object factory to injected aggregation service
 * beans, so one entity type can resolve both the model object and the service that handles it.
 * Unlike the object factory, every call for a type returns the same injected bean rather than a
 * new instance. Both classes implement the same interface, so a caller injecting that interface by
 * type alone finds two candidates and must name or qualify the one it wants.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.service.EntityInstanceProviderService;
import com.dortavik.analytics.common.service.aggregation.AggregatedFuelFillingEfficiencyService;
import com.dortavik.analytics.common.service.aggregation.AggregatedMileageService;
import com.dortavik.analytics.common.service.aggregation.AggregatedOverSpeedingService;
import com.dortavik.analytics.common.service.aggregation.AggregatedPitstopStoppageService;
import com.dortavik.analytics.common.service.aggregation.AggregatedPlacementAdherenceService;
import com.dortavik.analytics.common.service.aggregation.AggregatedSpeedVolatilityService;
import com.dortavik.analytics.common.service.aggregation.AggregatedTatAdherenceService;
import com.dortavik.analytics.common.service.aggregation.AggregatedUnscheduledStoppageService;
import com.dortavik.analytics.common.service.aggregation.AggregatedVehicleIdlingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AggregatedServiceProviderFactory implements EntityInstanceProviderService {

  /**
   * Exactly one case in getInstance returns each of the nine injected services below, so adding a
   * type needs both a field and a case.
   */
  @Autowired AggregatedPitstopStoppageService aggregatedPitstopStoppageService;

  @Autowired
  AggregatedUnscheduledStoppageService aggregatedUnscheduledStoppageService;

  @Autowired AggregatedTatAdherenceService aggregatedTatAdherenceService;

  @Autowired
  AggregatedPlacementAdherenceService aggregatedPlacementAdherenceService;

  @Autowired AggregatedOverSpeedingService aggregatedOverSpeedingService;

  @Autowired
  AggregatedSpeedVolatilityService aggregatedSpeedVolatilityService;

  @Autowired
  AggregatedVehicleIdlingService aggregatedVehicleIdlingService;

  @Autowired
  AggregatedFuelFillingEfficiencyService aggregatedFuelFillingEfficiencyService;

  @Autowired AggregatedMileageService aggregatedMileageService;

  @Override
  public Object getInstance(final EntityType entityType) {
    // A null entity type throws NullPointerException here. The result is typed Object and must be
    // cast to the service interface matching the type.
    switch (entityType) {
      case PITSTOP_STOPPAGE:
        return aggregatedPitstopStoppageService;

      case UNSCHEDULED_STOPPAGE:
        return aggregatedUnscheduledStoppageService;

      case TAT_ADHERENCE:
        return aggregatedTatAdherenceService;

      case PLACEMENT_ADHERENCE:
        return aggregatedPlacementAdherenceService;

      case OVERSPEEDING:
        return aggregatedOverSpeedingService;

      case SPEED_VOLATILITY:
        return aggregatedSpeedVolatilityService;

      case FUEL_FILLING_EFFICIENCY:
        return aggregatedFuelFillingEfficiencyService;

      case VEHICLE_IDLING:
        return aggregatedVehicleIdlingService;

      case MILEAGE:
        return aggregatedMileageService;

      // Entity types without a service case give null, so callers should check before casting.
      default:
        return null;
    }
  }
}
