/*
 * Enumerates seven tag constants, CLIENT through LOCATION, with no fields or methods.
 */
package com.dortavik.analytics.common.enums;

public enum LaterInsightTag {
    CLIENT,
    VEHICLE,
    ROUTE,
    DRIVER,
    PSE,
    TIME,
    LOCATION
}
