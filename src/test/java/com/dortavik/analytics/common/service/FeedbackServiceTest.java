/*
 * Saves two Feedback rows through FeedbackService in a transaction that Spring's test support
 * rolls back. It then checks the generated id and audit timestamps, the raw stored form of
 * created_timestamp, and that getAllFeedback returns both rows in save order.
 */
package com.dortavik.analytics.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dortavik.analytics.common.model.mysql.Feedback;
import com.dortavik.analytics.example.AnalyticsCommonExample;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Job 12: feedback rows in MySQL, with the audit columns of AbstractEntity.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AnalyticsCommonExample.class)
@Transactional
public class FeedbackServiceTest {

  @Autowired FeedbackService feedbackService;

  @PersistenceContext EntityManager entityManager;

  private Feedback feedback(String text, Boolean isActive) {
    Feedback feedback = new Feedback();
    feedback.setUserEmailId("ops@example.com");
    feedback.setText(text);
    feedback.setIsActive(isActive);
    return feedback;
  }

  @Test
  public void savedFeedbackReadsBackWithItsAuditColumns() {
    Feedback saved = feedbackService.save(feedback("Map is slow", null));
    feedbackService.save(feedback("Withdrawn", false));
    entityManager.flush();
    // flush sends the inserts and clear detaches the saved objects, so the reads below come from
    // the database, not from the persistence context's cached instances.
    entityManager.clear();

    assertNotNull(saved.getId());
    assertEquals(saved.getCreatedTimestamp(), saved.getLastUpdatedTimestamp());
    Object stored = entityManager
        .createNativeQuery("select created_timestamp from feedback where id = ?1")
        .setParameter(1, saved.getId()).getSingleResult();
    // The native query bypasses entity mapping; the column holds the instant's epoch millis as a
    // number, whose Java class depends on the driver, hence the Number cast.
    assertEquals(saved.getCreatedTimestamp().getMillis(), ((Number) stored).longValue());
    List<Feedback> all = feedbackService.getAllFeedback();
    assertEquals(2, all.size());
    assertEquals("Map is slow", all.get(0).getText());
    assertEquals(saved.getCreatedTimestamp().getMillis(),
        all.get(0).getCreatedTimestamp().getMillis());
    // This row was saved with isActive null and reads back true, so a default is applied when it
    // is saved.
    assertTrue(all.get(0).getIsActive());
    assertFalse(all.get(1).getIsActive());
  }
}
