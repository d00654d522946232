/*
 * Spring configuration that turns on MongoDB repositories and JPA repositories from two separate
 * packages, and scans the repository and service packages for components, so an application
 * importing it gets both stores wired.
 */
package com.dortavik.analytics.common.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;

@Configuration
@EnableMongoRepositories(basePackages = "com.dortavik.analytics.common.repository.mongo")
@EnableJpaRepositories(basePackages = "com.dortavik.analytics.common.repository.mysql")
@ComponentScan({"com.dortavik.analytics.common.repository",
    "com.dortavik.analytics.common.service"})
public class AnalyticsCommonConfig {}
