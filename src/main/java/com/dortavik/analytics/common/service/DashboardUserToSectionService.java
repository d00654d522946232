/*
 * Declares per-user lookups keyed by email id, giving each user's section ids, section start hubs
 * and section end hubs.
 */
package com.dortavik.analytics.common.service;

import java.util.List;
import java.util.Map;

public interface DashboardUserToSectionService {

  Map<String, List<Long>> getAllUserEmailIdToSectionIdsMap();

  Map<String, List<String>> getAllUserEmailIdToSectionStartHubMap();

  Map<String, List<String>> getAllUserEmailIdToSectionEndHubMap();

}
