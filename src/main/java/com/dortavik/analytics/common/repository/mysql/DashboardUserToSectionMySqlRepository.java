/*
 * Spring Data CRUD repository for DashboardUserToSection entities keyed by Integer, with no
 * methods beyond CrudRepository's.
 */
package com.dortavik.analytics.common.repository.mysql;

import com.dortavik.analytics.common.model.mysql.DashboardUserToSection;

import org.springframework.data.repository.CrudRepository;

public interface DashboardUserToSectionMySqlRepository extends CrudRepository<DashboardUserToSection, Integer> {
}
