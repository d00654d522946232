/*
 * Gives each Mongo test a Spring Boot context built from AnalyticsCommonExample and an injected
 * MongoTemplate. Before every test it drops the collections so no documents carry over, and JUnit
 * 4 runs this @Before ahead of any subclass's own.
 */
package com.dortavik.analytics.common;

import com.dortavik.analytics.example.AnalyticsCommonExample;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Runs a test in the context the example joins, each test on empty Mongo collections.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AnalyticsCommonExample.class)
public abstract class MongoTestBase {

  @Autowired
  protected MongoTemplate mongoTemplate;

  @Before
  public void dropCollections() {
    for (String name : mongoTemplate.getCollectionNames()) {
      // system.* collections hold MongoDB's own metadata and are left alone.
      if (!name.startsWith("system.")) {
        mongoTemplate.dropCollection(name);
      }
    }
  }
}
