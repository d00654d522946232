/*
 * Binds aggregated_tat_adherence documents to this class, adding to the inherited fields only a
 * string id used as the Mongo _id; the generated toString covers id alone.
 */
package com.dortavik.analytics.common.model.mongo.aggregation;

import com.dortavik.analytics.common.model.pojo.AbstractAggregatedEntity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Mongo document in aggregated_tat_adherence; all its fields come from AbstractAggregatedEntity.
 */
@Document(collection = "aggregated_tat_adherence")
@ToString
public class AggregatedTatAdherence extends AbstractAggregatedEntity {

    @Id
    @Getter
    @Setter
    private String id;
}
