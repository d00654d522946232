/*
 * MongoDB document for the aggregated_mileage collection, adding kmCovered and fuelConsumed to the
 * inherited aggregate fields.
 */
package com.dortavik.analytics.common.model.mongo.aggregation;

import com.dortavik.analytics.common.model.pojo.AbstractAggregatedEntity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "aggregated_mileage")
@ToString
public class AggregatedMileage extends AbstractAggregatedEntity {

    @Id
    @Getter
    @Setter
    private String id;

    /**
     * Both quantities are boxed, so an absent value reads back as null, not zero.
     */
    @Field
    @Getter
    @Setter
    private Double kmCovered;

    @Field
    @Getter
    @Setter
    private Double fuelConsumed;
}
