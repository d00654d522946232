/*
 * Kinds of summarized entity; each name starts aggregated ids and scopes insight lookups.
 */
package com.dortavik.analytics.common.enums;

public enum SummarizedEntityType {
    HUB_STOPPAGE,
    UNSCHEDULED_STOPPAGE,
    HOP,
    OVERSPEEDING,
    SPEED_VOLATILITY
}
