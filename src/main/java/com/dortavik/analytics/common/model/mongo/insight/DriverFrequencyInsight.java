/*
 * Mongo document in driver_frequency_insight that holds per-driver counts for one entity type,
 * commodity nature and place over the window from startTime to endTime, grouped by the given
 * aggregation frequency. Lombok supplies accessors, a builder, and no-arg and all-args
 * constructors.
 */
package com.dortavik.analytics.common.model.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.common.enums.CommodityNature;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "driver_frequency_insight")
@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DriverFrequencyInsight {
  @Id
  private String id;
  @Field
  private EntityType entityType;
  @Field
  private TimeFrequency aggregationFrequency;
  @Field
  private DateTime startTime;
  @Field
  private DateTime endTime;
  @Field
  private CommodityNature commodityNature;
  /**
   * Keyed by driver code, with each driver's trip count as a Long.
   */
  @Field
  private Map<String, Long> driverCodeToTripCountMap;
  @Field
  private Long placeId;
  /**
   * Also keyed by driver code, holding a second Long per driver alongside the trip counts.
   */
  @Field
  private Map<String, Long> driverCodeToFrequencyMap;
}
