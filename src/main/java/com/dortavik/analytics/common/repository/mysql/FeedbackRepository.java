/*
 * Spring Data CRUD repository for Feedback entities with Integer ids, adding nothing to
 * CrudRepository.
 */
package com.dortavik.analytics.common.repository.mysql;

import com.dortavik.analytics.common.model.mysql.Feedback;

import org.springframework.data.repository.CrudRepository;

public interface FeedbackRepository extends CrudRepository<Feedback, Integer> {
}
