/*
 * Resolves an insight variable to the injected insight service that computes it, covering three
 * variables. The result is typed Object, so the caller must cast it to the matching service type.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.enums.InsightVariable;
import com.dortavik.analytics.common.service.InsightInstanceProviderService;
import com.dortavik.analytics.common.service.insight.DriverFrequencyInsightService;
import com.dortavik.analytics.common.service.insight.LocationFrequencyInsightService;
import com.dortavik.analytics.common.service.insight.PitstopRushInsightService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InsightServiceProviderFactory implements InsightInstanceProviderService {

  @Autowired LocationFrequencyInsightService locationFrequencyInsightService;

  @Autowired DriverFrequencyInsightService driverFrequencyInsightService;

  /**
   * The pitstop rush service is returned for HUB_RUSH.
   */
  @Autowired PitstopRushInsightService pitstopRushInsightService;

  @Override
  public Object getInstance(InsightVariable insightVariable) {
    // A null insight variable throws NullPointerException at the switch, and any variable other
    // than the three cases below returns null.
    switch (insightVariable) {
      case LOCATION_FREQUENCY:
        return locationFrequencyInsightService;
      case DRIVER_FREQUENCY:
        return driverFrequencyInsightService;
      case HUB_RUSH:
        return pitstopRushInsightService;

      default:
        return null;
    }
  }
}
