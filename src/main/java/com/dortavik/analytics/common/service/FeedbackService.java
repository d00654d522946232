/*
 * Declares saving one Feedback record and reading back all stored feedback.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.model.mysql.Feedback;

import java.util.List;

public interface FeedbackService {

  Feedback save(Feedback feedback);

  List<Feedback> getAllFeedback();

}
