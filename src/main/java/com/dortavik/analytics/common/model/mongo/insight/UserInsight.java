/*
 * Maps documents of the MongoDB collection user_insight, each a text insight tied to an email, an
 * entity type, a commodity nature, an insight variable, an aggregation frequency and a start and
 * end time. Instances come from the Lombok builder or from either constructor.
 */
package com.dortavik.analytics.common.model.mongo.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.InsightVariable;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.common.enums.CommodityNature;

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

/**
 * Lombok orders the all-argument constructor's parameters by field declaration, so moving a field
 * changes that signature for every direct caller.
 */
@Document(collection = "user_insight")
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class UserInsight {

    @Id
    @Getter
    @Setter
    private String id;

    @Field
    @Getter
    @Setter
    private EntityType entityType;

    @Field
    @Getter
    @Setter
    private CommodityNature commodityNature;

    @Field
    @Getter
    @Setter
    private String emailId;

    @Field
    @Getter
    @Setter
    private DateTime startTime;

    @Field
    @Getter
    @Setter
    private DateTime endTime;

    @Field
    @Getter
    @Setter
    private TimeFrequency aggregationFrequency;

    @Field
    @Getter
    @Setter
    private InsightVariable insightVariable;

    @Field
    @Getter
    @Setter
    private String insightString;

}
