/*
 * Mongo document in the insight collection: a text insight (insightString) about one insight
 * variable, tied to an entity type, an email id and an aggregation window running from startTime
 * to endTime.
 */
package com.dortavik.analytics.common.model.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.InsightVariable;
import com.dortavik.analytics.common.enums.TimeFrequency;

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

@Document(collection = "insight")
@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Insight {

  @Id
  private String id;

  @Field
  private EntityType entityType;

  @Field
  private String emailId;

  @Field
  private DateTime startTime;

  @Field
  private DateTime endTime;

  @Field
  private TimeFrequency aggregationFrequency;

  @Field
  private InsightVariable insightVariable;

  @Field
  private String insightString;

}
