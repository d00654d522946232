/*
 * Mongo document in location_frequency_insight that counts how often locations occur for one
 * entity type, commodity nature and place within startTime to endTime, grouped by the given
 * aggregation frequency. Lombok provides accessors, a builder and both constructors.
 */
package com.dortavik.analytics.common.model.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.utils.Tuple;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "location_frequency_insight")
@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LocationFrequencyInsight {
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
  @Field
  private Long placeId;
  /**
   * Each point is paired with its Long count in a Tuple inside a list, because Mongo field names
   * are strings and a point cannot serve as a key. Nothing here stops the same point from
   * appearing twice.
   */
  @Field
  private List<Tuple<GeoJsonPoint, Long>> locationToFrequencyTupleList;
}
