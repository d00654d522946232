/*
 * Mongo document for the insight_factor collection that maps InsightVariable keys to float factors
 * under one summarized entity type. InsightFactorRepository looks these documents up by
 * summarizedEntityType.
 */
package com.dortavik.analytics.common.model.mongo;

import com.dortavik.analytics.common.enums.InsightVariable;
import com.dortavik.analytics.common.enums.SummarizedEntityType;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "insight_factor")
@ToString
public class InsightFactor {
    @Id
    @Getter @Setter private String id;

    @Field @Getter @Setter private SummarizedEntityType summarizedEntityType;
    @Field @Getter @Setter private Map<InsightVariable, Float> factors;
}
