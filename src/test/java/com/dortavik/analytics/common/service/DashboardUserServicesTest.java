/*
 * Checks the user-to-hub and user-to-section maps the two dashboard services build from mapping
 * rows. Each test runs in a transaction that Spring's test support rolls back, so hubs, sections
 * and mappings persisted through the EntityManager are seen by the services but not kept. The
 * @Before method adds three hubs, with Salem inactive. Whole maps are compared, so a missing or
 * extra user fails just as a wrong list does.
 */
package com.dortavik.analytics.common.service;

import static org.junit.Assert.assertEquals;

import com.dortavik.analytics.common.model.mysql.DashboardUserToHub;
import com.dortavik.analytics.common.model.mysql.DashboardUserToSection;
import com.dortavik.analytics.example.AnalyticsCommonExample;
import com.dortavik.common.model.Hub;
import com.dortavik.common.model.Section;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Job 11: dashboard users to hub names and ids, section ids and section start and end hubs.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AnalyticsCommonExample.class)
@Transactional
public class DashboardUserServicesTest {

  @Autowired DashboardUserToHubService dashboardUserToHubService;

  @Autowired DashboardUserToSectionService dashboardUserToSectionService;

  @PersistenceContext EntityManager entityManager;

  private Long bengaluru;

  private Long hosur;

  private Long salem;

  private Long hub(String name, boolean active) {
    Hub hub = new Hub();
    hub.setName(name);
    hub.setActive(active);
    entityManager.persist(hub);
    // The id is read right after persist, so the hub's generated id must already be set there for
    // the expected maps to match.
    return hub.getId();
  }

  @Before
  public void hubs() {
    bengaluru = hub("Bengaluru", true);
    hosur = hub("Hosur", true);
    salem = hub("Salem", false);
  }

  @Test
  public void usersMapToActiveHubNamesAndToAllHubIds() {
    for (Object[] row : new Object[][] {{"a@x.com", bengaluru}, {"a@x.com", salem},
        {"a@x.com", hosur}, {"b@x.com", salem}}) {
      DashboardUserToHub mapping = new DashboardUserToHub();
      mapping.setUserEmailId((String) row[0]);
      // The mapping's hubId is an Integer, so the Long id is narrowed.
      mapping.setHubId(((Long) row[1]).intValue());
      entityManager.persist(mapping);
    }

    // Only active hubs appear, in insertion order: a keeps Bengaluru and Hosur while Salem drops.
    // b, whose only hub is Salem, is absent rather than mapped to an empty list.
    assertEquals(Collections.singletonMap("a@x.com", Arrays.asList("Bengaluru", "Hosur")),
        dashboardUserToHubService.getAllUserEmailIdToHubNamesMap());
    Map<String, List<Long>> hubIds = new HashMap<>();
    hubIds.put("a@x.com", Arrays.asList(bengaluru, salem, hosur));
    hubIds.put("b@x.com", Arrays.asList(salem));
    // Ids ignore the active flag, so Salem stays and b is present.
    assertEquals(hubIds, dashboardUserToHubService.getAllUserEmailIdToHubIdsMap());
  }

  private Long section(Long startHubId, Long endHubId) {
    Section section = new Section();
    section.setStartHubId(startHubId);
    section.setEndHubId(endHubId);
    entityManager.persist(section);
    return section.getId();
  }

  @Test
  public void usersMapToSectionsAndTheirActiveStartAndEndHubs() {
    Long toHosur = section(bengaluru, hosur);
    Long toSalem = section(bengaluru, salem);
    Long fromNowhere = section(null, hosur);
    // 999 matches no persisted section, and fromNowhere has no start hub; both still show in the
    // section id map.
    for (Object[] row : new Object[][] {{"a@x.com", toHosur}, {"a@x.com", toSalem},
        {"a@x.com", 999L}, {"b@x.com", toSalem}, {"c@x.com", fromNowhere}}) {
      DashboardUserToSection mapping = new DashboardUserToSection();
      mapping.setUserEmailId((String) row[0]);
      mapping.setSectionId((Long) row[1]);
      entityManager.persist(mapping);
    }

    Map<String, List<Long>> sectionIds = new HashMap<>();
    sectionIds.put("a@x.com", Arrays.asList(toHosur, toSalem, 999L));
    sectionIds.put("b@x.com", Arrays.asList(toSalem));
    sectionIds.put("c@x.com", Arrays.asList(fromNowhere));
    assertEquals(sectionIds, dashboardUserToSectionService.getAllUserEmailIdToSectionIdsMap());
    Map<String, List<String>> startHubs = new HashMap<>();
    startHubs.put("a@x.com", Arrays.asList("Bengaluru"));
    startHubs.put("b@x.com", Arrays.asList("Bengaluru"));
    // Start hubs are de-duplicated: a's two sections both start at Bengaluru, yet it appears once,
    // and 999 adds nothing. c, whose section has no start hub, is absent.
    assertEquals(startHubs, dashboardUserToSectionService.getAllUserEmailIdToSectionStartHubMap());
    Map<String, List<String>> endHubs = new HashMap<>();
    endHubs.put("a@x.com", Arrays.asList("Hosur"));
    endHubs.put("c@x.com", Arrays.asList("Hosur"));
    // Only active end hubs are kept: a gets Hosur while Salem drops. b's only end hub is the
    // inactive Salem, so b is absent, and c gets Hosur.
    assertEquals(endHubs, dashboardUserToSectionService.getAllUserEmailIdToSectionEndHubMap());
  }
}
