/*
 * Six reporting periods declared from shortest to longest, so ordinal order follows period length.
 */
package com.dortavik.analytics.common.enums;

public enum TimeFrequency {
  DAILY,
  WEEKLY,
  MONTHLY,
  QUARTERLY,
  HALF_YEARLY,
  YEARLY;
}
