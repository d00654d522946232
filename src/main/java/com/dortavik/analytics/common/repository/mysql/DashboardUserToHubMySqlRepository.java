/*
 * Spring Data CRUD repository for DashboardUserToHub entities with Integer ids; Spring Data
 * generates the implementation.
 */
package com.dortavik.analytics.common.repository.mysql;

import com.dortavik.analytics.common.model.mysql.DashboardUserToHub;

import org.springframework.data.repository.CrudRepository;

public interface DashboardUserToHubMySqlRepository extends CrudRepository<DashboardUserToHub, Integer> {
}
