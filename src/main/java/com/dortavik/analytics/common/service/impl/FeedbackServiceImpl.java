/*
 * Saves single feedback entries and lists all stored feedback by passing each call straight to the
 * feedback repository.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.model.mysql.Feedback;
import com.dortavik.analytics.common.repository.mysql.FeedbackRepository;
import com.dortavik.analytics.common.service.FeedbackService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FeedbackServiceImpl implements FeedbackService {

  private static final Logger log = LoggerFactory.getLogger(FeedbackServiceImpl.class);
  @Autowired FeedbackRepository feedbackRepository;

  @Override
  public Feedback save(Feedback feedback) {
    return feedbackRepository.save(feedback);
  }

  @Override
  public List<Feedback> getAllFeedback() {
    // The cast assumes the repository returns a List, and each call loads the whole table.
    return (List<Feedback>) feedbackRepository.findAll();
  }
}
