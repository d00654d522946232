/*
 * Six place levels, declared from PITSTOP through PAN_INDIA.
 */
package com.dortavik.analytics.common.enums;

public enum PlaceType {
  PITSTOP,
  SECTION,
  TERRITORY,
  AREA,
  REGION,
  PAN_INDIA;
}
