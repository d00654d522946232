/*
 * Mongo document in insight_factor that maps insight variables to float factors for one entity
 * type.
 */
package com.dortavik.analytics.common.model.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.InsightVariable;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * Has no builder or explicit constructors, so instances come from the default constructor and
 * setters.
 */
@Document(collection = "insight_factor")
@Getter
@Setter
@ToString
public class InsightFactor {
  @Id
  private String id;
  @Field
  private EntityType entityType;
  /**
   * Holds at most one float per InsightVariable.
   */
  @Field
  private Map<InsightVariable, Float> factors;
}
