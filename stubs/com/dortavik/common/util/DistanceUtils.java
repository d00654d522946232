// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.util;

public final class DistanceUtils {

  private static final double EARTH_RADIUS_IN_KM = 6371.0d;

  private DistanceUtils() {}

  /**
   * Great-circle (haversine) distance in kilometres between two points given in degrees.
   */
  public static double distance(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
    return 2 * EARTH_RADIUS_IN_KM * Math.asin(Math.sqrt(a));
  }
}
