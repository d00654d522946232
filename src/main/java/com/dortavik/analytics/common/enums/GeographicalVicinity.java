package com.dortavik.analytics.common.enums;

/**
 * Scope at which an insight applies, from single hubs up to all of India; the matching ids go in
 * Insight.vicinityIds.
 */
public enum GeographicalVicinity {
    HUB, // one or more hub id
    SECTION, // one or more section id
    TERRITORY,
    AREA,
    REGION,
    PAN_INDIA
}
