/*
 * Mongo document in aggregated_pitstop_rush that holds, for one place and slice, a rushTime and a
 * frequency count within startTime to endTime, grouped by the given aggregation frequency. Only
 * accessors and toString are generated, so instances are built with the default constructor and
 * setters.
 */
package com.dortavik.analytics.common.model.mongo.insight;

import com.dortavik.analytics.common.enums.TimeFrequency;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "aggregated_pitstop_rush")
@Getter
@Setter
@ToString
public class PitstopRushInsight {
  @Id
  private String id;
  @Field
  private Long placeId;
  @Field
  private Long slice;
  @Field
  private TimeFrequency aggregationFrequency;
  @Field
  private DateTime startTime;
  @Field
  private DateTime endTime;
  @Field
  private DateTime rushTime;
  @Field
  private Long frequency;
}
