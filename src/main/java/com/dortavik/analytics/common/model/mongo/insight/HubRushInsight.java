/*
 * Mongo document in the aggregated_hub_rush collection: each record ties a place, a slice and an
 * aggregation frequency over a startTime–endTime window to a rush time and a frequency count, with
 * Lombok generating its accessors and toString.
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

@Document(collection = "aggregated_hub_rush")
@Getter
@Setter
@ToString
public class HubRushInsight {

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
