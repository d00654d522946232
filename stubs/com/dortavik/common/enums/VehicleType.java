// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.enums;

/**
 * Truck length in feet.
 */
public enum VehicleType {
  TYPE_22,
  TYPE_32;
}
