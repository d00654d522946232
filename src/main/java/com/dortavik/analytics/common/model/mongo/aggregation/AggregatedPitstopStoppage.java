/*
 * Stores an aggregated pitstop stoppage record: the inherited aggregate fields plus a reason and a
 * string id mapped to the Mongo _id.
 */
package com.dortavik.analytics.common.model.mongo.aggregation;

import com.dortavik.analytics.common.model.pojo.AbstractAggregatedEntity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * Mongo document in aggregated_pitstop_stoppage; the reason is part of its id.
 */
@Document(collection = "aggregated_pitstop_stoppage")
@ToString
public class AggregatedPitstopStoppage extends AbstractAggregatedEntity {

    @Id
    @Getter
    @Setter
    private String id;

    @Field
    @Getter
    @Setter
    private String reason;
}
