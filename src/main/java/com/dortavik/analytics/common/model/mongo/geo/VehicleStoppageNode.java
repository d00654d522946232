/*
 * MongoDB document for the realtime_vehicle_stoppage_node collection, holding a vehicle's stoppage
 * start and end times and a GeoJSON location. It can be built with the Lombok builder or either
 * constructor.
 */
package com.dortavik.analytics.common.model.mongo.geo;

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

@Document(collection = "realtime_vehicle_stoppage_node")
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class VehicleStoppageNode {

    /**
     * A null id on save lets MongoDB generate one.
     */
    @Id
    @Getter
    @Setter
    private String id;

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
    private String vehicle;

    /**
     * GeoJsonPoint keeps longitude as x and latitude as y.
     */
    @Field
    @Getter
    @Setter
    private GeoJsonPoint location;

}
