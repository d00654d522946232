/*
 * Builds per-user views of dashboard section assignments: the raw section ids for each user email
 * id, or the names of the hubs where each user's sections start or end. The hub-name methods join
 * three sources: the user-to-section rows, all sections from the section service, and the active
 * hub id to name map. They first index sections by id and then walk the rows. A row counts only
 * when its section exists, has the relevant hub id and that hub is active. Names are deduplicated
 * per user in a set, then copied into lists for the returned map.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.model.mysql.DashboardUserToSection;
import com.dortavik.analytics.common.repository.mysql.DashboardUserToSectionMySqlRepository;
import com.dortavik.analytics.common.service.DashboardUserToSectionService;
import com.dortavik.common.model.Section;
import com.dortavik.common.service.HubService;
import com.dortavik.common.service.SectionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DashboardUserToSectionServiceImpl implements DashboardUserToSectionService {

  @Autowired DashboardUserToSectionMySqlRepository dashboardUserToSectionMySqlRepository;

  @Autowired HubService hubService;

  @Autowired SectionService sectionService;

  /**
   * Rows are not checked or deduplicated here: every row adds its section id, so a repeated row
   * repeats the id in that user's list.
   */
  @Override
  public Map<String, List<Long>> getAllUserEmailIdToSectionIdsMap() {
    Map<String, List<Long>> userEmailIdToSectionIdsMap = new HashMap<>();
    List<DashboardUserToSection> dashboardUserToSections = getAllDashboardUserToSection();
    for (DashboardUserToSection dashboardUserToSection : dashboardUserToSections) {
      if (null != userEmailIdToSectionIdsMap.get(dashboardUserToSection.getUserEmailId())) {
        List<Long> sectionIds =
            userEmailIdToSectionIdsMap.get(dashboardUserToSection.getUserEmailId());
        sectionIds.add(dashboardUserToSection.getSectionId());
        userEmailIdToSectionIdsMap.put(dashboardUserToSection.getUserEmailId(), sectionIds);
      } else {
        List<Long> sectionIds = new ArrayList<>();
        sectionIds.add(dashboardUserToSection.getSectionId());
        userEmailIdToSectionIdsMap.put(dashboardUserToSection.getUserEmailId(), sectionIds);
      }
    }
    return userEmailIdToSectionIdsMap;
  }

  /**
   * Package-private helper shared by the three public methods; each call loads the whole table
   * again.
   */
  List<DashboardUserToSection> getAllDashboardUserToSection() {
    return (List<DashboardUserToSection>) dashboardUserToSectionMySqlRepository.findAll();
  }

  @Override
  public Map<String, List<String>> getAllUserEmailIdToSectionStartHubMap() {
    Map<String, Set<String>> userEmailIdToSectionStartHubSetMap = new HashMap<>();
    List<DashboardUserToSection> dashboardUserToSections = getAllDashboardUserToSection();
    Map<Long, String> hubIdToNameMap = hubService.getAllActiveHubIdToNameMap();
    List<Section> allSections = sectionService.getAllSections();
    // Indexing by id gives a direct lookup for each row instead of a scan of the section list, and
    // if two sections share an id the later one wins.
    Map<Long, Section> allSectionsMap = new HashMap<>();
    for (Section section : allSections) {
      allSectionsMap.put(section.getId(), section);
    }
    for (DashboardUserToSection dashboardUserToSection : dashboardUserToSections) {
      // Rows that point at a section the section service does not return are skipped.
      if (null != allSectionsMap.get(dashboardUserToSection.getSectionId())) {
        if (null != allSectionsMap.get(dashboardUserToSection.getSectionId()).getStartHubId()) {
          // The start hub must also be in the active map, so sections that start at an inactive
          // hub add nothing.
          if (null
              != hubIdToNameMap.get(
                  allSectionsMap.get(dashboardUserToSection.getSectionId()).getStartHubId()
                      .longValue())) {
            if (null
                != userEmailIdToSectionStartHubSetMap.get(dashboardUserToSection.getUserEmailId())) {
              // The set is changed in place and the map already holds it, so no second put is
              // needed.
              Set<String> sectionStartHubs =
                  userEmailIdToSectionStartHubSetMap.get(dashboardUserToSection.getUserEmailId());
              sectionStartHubs.add(
                  hubIdToNameMap.get(
                      allSectionsMap.get(dashboardUserToSection.getSectionId()).getStartHubId()
                          .longValue()));
            } else {
              // A set rather than a list: sections S1 and S2 that both start at hub 7, named
              // "North", give this user "North" only once.
              Set<String> sectionStartHubs = new HashSet<>();
              sectionStartHubs.add(
                  hubIdToNameMap.get(
                      allSectionsMap.get(dashboardUserToSection.getSectionId()).getStartHubId()
                          .longValue()));
              userEmailIdToSectionStartHubSetMap.put(
                  dashboardUserToSection.getUserEmailId(), sectionStartHubs);
            }
          }
        }
      }
    }
    // Only users with at least one start hub left after the checks appear here, and list order
    // follows the set's iteration order, not row order.
    Map<String, List<String>> userEmailIdToSectionStartHubListMap = new HashMap<>();
    for (String userEmailId : userEmailIdToSectionStartHubSetMap.keySet()) {
      userEmailIdToSectionStartHubListMap.put(
          userEmailId, new ArrayList<>(userEmailIdToSectionStartHubSetMap.get(userEmailId)));
    }
    return userEmailIdToSectionStartHubListMap;
  }

  /**
   * Mirrors the start-hub method but reads each section's end hub id, with the same skipping and
   * deduplication rules.
   */
  @Override
  public Map<String, List<String>> getAllUserEmailIdToSectionEndHubMap() {
    Map<String, Set<String>> userEmailIdToSectionEndHubSetMap = new HashMap<>();
    List<DashboardUserToSection> dashboardUserToSections = getAllDashboardUserToSection();
    Map<Long, String> hubIdToNameMap = hubService.getAllActiveHubIdToNameMap();
    List<Section> allSections = sectionService.getAllSections();
    Map<Long, Section> allSectionsMap = new HashMap<>();
    for (Section section : allSections) {
      allSectionsMap.put(section.getId(), section);
    }
    for (DashboardUserToSection dashboardUserToSection : dashboardUserToSections) {
      if (null != allSectionsMap.get(dashboardUserToSection.getSectionId())) {
        if (null != allSectionsMap.get(dashboardUserToSection.getSectionId()).getEndHubId()) {
          if (null
              != hubIdToNameMap.get(
                  allSectionsMap.get(dashboardUserToSection.getSectionId()).getEndHubId()
                      .longValue())) {
            if (null
                != userEmailIdToSectionEndHubSetMap.get(dashboardUserToSection.getUserEmailId())) {
              Set<String> sectionEndHubs =
                  userEmailIdToSectionEndHubSetMap.get(dashboardUserToSection.getUserEmailId());
              sectionEndHubs.add(
                  hubIdToNameMap.get(
                      allSectionsMap.get(dashboardUserToSection.getSectionId()).getEndHubId()
                          .longValue()));
            } else {
              Set<String> sectionEndHubs = new HashSet<>();
              sectionEndHubs.add(
                  hubIdToNameMap.get(
                      allSectionsMap.get(dashboardUserToSection.getSectionId()).getEndHubId()
                          .longValue()));
              userEmailIdToSectionEndHubSetMap.put(
                  dashboardUserToSection.getUserEmailId(), sectionEndHubs);
            }
          }
        }
      }
    }
    // Users whose rows all fail the checks above are absent from the result rather than mapped to
    // an empty list.
    Map<String, List<String>> userEmailIdToSectionEndHubListMap = new HashMap<>();
    for (String userEmailId : userEmailIdToSectionEndHubSetMap.keySet()) {
      userEmailIdToSectionEndHubListMap.put(
          userEmailId, new ArrayList<>(userEmailIdToSectionEndHubSetMap.get(userEmailId)));
    }
    return userEmailIdToSectionEndHubListMap;
  }
}
