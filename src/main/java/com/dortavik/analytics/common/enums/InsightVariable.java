/*
 * Fifteen insight measures; adding or reordering constants shifts the ordinals of those after
 * them.
 */
package com.dortavik.analytics.common.enums;

public enum InsightVariable {
  FREQUENCY,
  REASON_FREQUENCY,
  LOCATION_FREQUENCY,
  LOCATION_TIME_FREQUENCY,
  LOCATION_TIME_DRIVER_FREQUENCY,
  DRIVER_FREQUENCY,
  FREQUENCY_CHANGE,
  TIME_TAKEN,
  FREQUENCY_AND_TIME_TAKEN,
  ROUTE,
  PSE,
  HUB_RUSH,
  VALUE,
  MILEAGE_VALUE_TYPE_22,
  MILEAGE_VALUE_TYPE_32;
}
