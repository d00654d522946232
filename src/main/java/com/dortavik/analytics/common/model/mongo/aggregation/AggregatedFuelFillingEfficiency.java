/*
 * MongoDB document for the aggregated_fuel_filling_efficiency collection, holding invoiceFuel and
 * filledFuel beside the inherited aggregate fields.
 */
package com.dortavik.analytics.common.model.mongo.aggregation;

import com.dortavik.analytics.common.model.pojo.AbstractAggregatedEntity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "aggregated_fuel_filling_efficiency")
@ToString
public class AggregatedFuelFillingEfficiency extends AbstractAggregatedEntity {

    @Id
    @Getter
    @Setter
    private String id;

    /**
     * Boxed Double, so a missing value stays null rather than 0.
     */
    @Field
    @Getter
    @Setter
    private Double invoiceFuel;

    @Field
    @Getter
    @Setter
    private Double filledFuel;

}
