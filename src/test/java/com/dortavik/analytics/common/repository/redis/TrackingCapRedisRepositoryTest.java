/*
 * Saves one TrackingCapEntry under a string key through TrackingCapRedisRepository and reads it
 * back with findOne. It checks that each field set by the builder comes back equal, including a
 * Joda DateTime, two Booleans and a GeoJsonPoint.
 */
package com.dortavik.analytics.common.repository.redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortavik.analytics.common.model.pojo.TrackingCapEntry;
import com.dortavik.analytics.example.AnalyticsCommonExample;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Job 16: a vehicle's tracking state in the machine's Redis.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AnalyticsCommonExample.class)
public class TrackingCapRedisRepositoryTest {

  @Autowired TrackingCapRedisRepository trackingCapRedisRepository;

  @Test
  public void entryReadsBackUnderItsKey() {
    String key = "tracking-cap-test:KA01";
    DateTime lastSeen = new DateTime(2026, 11, 2, 8, 30);
    trackingCapRedisRepository.save(key, TrackingCapEntry.builder().vehicle("KA01")
        .stoppageDetectionLastTimestamp(lastSeen).stoppageDetectionCompleted(true)
        .nodeDetectionIsInNode(false).nodeDetectionLocation(new GeoJsonPoint(77.59, 12.97))
        .build());

    TrackingCapEntry read = trackingCapRedisRepository.findOne(key);
    assertEquals("KA01", read.getVehicle());
    // Joda DateTime equality compares the chronology, zone included, as well as the instant, so
    // this fails if the read-back value lands in another zone.
    assertEquals(lastSeen, read.getStoppageDetectionLastTimestamp());
    // The Booleans are compared as boxed values, so a null read back fails too.
    assertEquals(true, read.getStoppageDetectionCompleted());
    assertEquals(false, read.getNodeDetectionIsInNode());
    assertEquals(new GeoJsonPoint(77.59, 12.97), read.getNodeDetectionLocation());
    // A key never saved reads as null rather than as an empty entry.
    assertNull(trackingCapRedisRepository.findOne("tracking-cap-test:never-stored"));
  }
}
