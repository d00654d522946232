/*
 * Declares reads of user-to-hub assignments: the full DashboardUserToHub list, and maps from user
 * email id to hub names or hub ids.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.model.mysql.DashboardUserToHub;

import java.util.List;
import java.util.Map;

public interface DashboardUserToHubService {

  Map<String, List<String>> getAllUserEmailIdToHubNamesMap();

  Map<String, List<Long>> getAllUserEmailIdToHubIdsMap();

  List<DashboardUserToHub> getAllDashboardUserToHub();

}
