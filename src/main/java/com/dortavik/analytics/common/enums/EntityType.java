/*
 * Ten analytics categories; reordering the constants changes their ordinal values.
 */
package com.dortavik.analytics.common.enums;

public enum EntityType {
  PITSTOP_STOPPAGE,
  UNSCHEDULED_STOPPAGE,
  TAT_ADHERENCE,
  OVERSPEEDING,
  SPEED_VOLATILITY,
  PLACEMENT_ADHERENCE,
  PILOT_PIPELINE,
  VEHICLE_IDLING,
  FUEL_FILLING_EFFICIENCY,
  MILEAGE;
}
