/*
 * Reads every user-to-hub row from a repository and groups the rows by user email id. It builds
 * either lists of hub names, limited to hubs the hub service reports as active, or lists of raw
 * hub ids with no such filter. Each call reloads all rows, so results reflect the table at call
 * time.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.model.mysql.DashboardUserToHub;
import com.dortavik.analytics.common.repository.mysql.DashboardUserToHubMySqlRepository;
import com.dortavik.analytics.common.service.DashboardUserToHubService;
import com.dortavik.common.service.HubService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DashboardUserToHubServiceImpl implements DashboardUserToHubService {

  @Autowired DashboardUserToHubMySqlRepository dashboardUserToHubMySqlRepository;

  @Autowired HubService hubService;

  @Override
  public List<DashboardUserToHub> getAllDashboardUserToHub() {
    return (List<DashboardUserToHub>) dashboardUserToHubMySqlRepository.findAll();
  }

  /**
   * Rows whose hub is not in the active map are skipped, so a user with only inactive hubs has no
   * key at all. Names go into a list, so two rows for the same user and hub add the name twice.
   */
  @Override
  public Map<String, List<String>> getAllUserEmailIdToHubNamesMap() {

    List<DashboardUserToHub> dashboardUserToHubs = getAllDashboardUserToHub();
    Map<Long, String> hubIdToHubNameMap = hubService.getAllActiveHubIdToNameMap();

    Map<String, List<String>> userEmailIdToHubNamesMap = new HashMap<>();
    for (DashboardUserToHub dashboardUserToHub : dashboardUserToHubs) {
      // The hub id is turned into a long because the map keys are Long, and a lookup with a boxed
      // Integer would never match.
      if (null != hubIdToHubNameMap.get(dashboardUserToHub.getHubId().longValue())) {
        if (null != userEmailIdToHubNamesMap.get(dashboardUserToHub.getUserEmailId())) {
          List<String> hubNames = userEmailIdToHubNamesMap.get(dashboardUserToHub.getUserEmailId());
          hubNames.add(hubIdToHubNameMap.get(dashboardUserToHub.getHubId().longValue()));
          userEmailIdToHubNamesMap.put(dashboardUserToHub.getUserEmailId(), hubNames);
        } else {
          List<String> hubNames = new ArrayList<>();
          hubNames.add(hubIdToHubNameMap.get(dashboardUserToHub.getHubId().longValue()));
          userEmailIdToHubNamesMap.put(dashboardUserToHub.getUserEmailId(), hubNames);
        }
      }
    }
    return userEmailIdToHubNamesMap;
  }

  @Override
  public Map <String,List<Long>> getAllUserEmailIdToHubIdsMap(){

    List<DashboardUserToHub> dashboardUserToHubs = getAllDashboardUserToHub();

    Map<String, List<Long>> userEmailIdToHubIdsMap = new HashMap<>();
    for (DashboardUserToHub dashboardUserToHub : dashboardUserToHubs) {

      if (null != userEmailIdToHubIdsMap.get(dashboardUserToHub.getUserEmailId())) {
        List<Long> hubIds = userEmailIdToHubIdsMap.get(dashboardUserToHub.getUserEmailId());
        // The id is read as an int and boxed as Long so the element type matches the map's value
        // lists.
        hubIds.add(Long.valueOf(dashboardUserToHub.getHubId().intValue()));
        userEmailIdToHubIdsMap.put(dashboardUserToHub.getUserEmailId(), hubIds);
      } else {
        List<Long> hubIds = new ArrayList<>();
        hubIds.add(Long.valueOf(dashboardUserToHub.getHubId().intValue()));
        userEmailIdToHubIdsMap.put(dashboardUserToHub.getUserEmailId(), hubIds);
      }
    }
    return userEmailIdToHubIdsMap;
  }

}
