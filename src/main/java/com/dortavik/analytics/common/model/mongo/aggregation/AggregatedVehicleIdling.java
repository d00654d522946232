/*
 * MongoDB document for the aggregated_vehicle_idling collection, adding an isNonTrip flag to the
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

@Document(collection = "aggregated_vehicle_idling")
@ToString
public class AggregatedVehicleIdling extends AbstractAggregatedEntity {

    @Id
    @Getter
    @Setter
    private String id;

    /**
     * Boxed Boolean has three states: true, false, or null when the field is absent.
     */
    @Field
    @Getter
    @Setter
    private Boolean isNonTrip;

}
