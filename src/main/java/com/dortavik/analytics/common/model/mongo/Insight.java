/*
 * Mongo document for the insight collection, holding one computed result for an entity type over a
 * vicinity, its ids, a start to end window and an aggregation frequency. The insights map carries
 * text values keyed by InsightVariable. InsightRepository sorts on score, highest first, to pick
 * the top two insights for a vicinity, end time, frequency and entity type.
 */
package com.dortavik.analytics.common.model.mongo;

import com.dortavik.analytics.common.enums.GeographicalVicinity;
import com.dortavik.analytics.common.enums.InsightVariable;
import com.dortavik.analytics.common.enums.SummarizedEntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.joda.time.DateTime;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "insight")
@ToString
public class Insight {
    @Id
    @Getter @Setter private String id;

    @Field @Getter @Setter private SummarizedEntityType entityType;
    @Field @Getter @Setter private List<Long> sections;
    @Field @Getter @Setter private GeographicalVicinity vicinity;
    @Field @Getter @Setter private List<Long> vicinityIds;
    @Field @Getter @Setter private DateTime startTime;
    @Field @Getter @Setter private DateTime endTime;
    @Field @Getter @Setter private TimeFrequency aggregationFrequency;
    @Field @Getter @Setter private Map<InsightVariable, String> insights;
    @Field @Getter @Setter private Float score;
}
