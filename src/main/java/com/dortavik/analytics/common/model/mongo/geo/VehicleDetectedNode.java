/*
 * MongoDB document for the realtime_vehicle_detected_node collection, recording a vehicle's in and
 * out times at a node, its NodeType and a GeoJSON location. It can be built with the Lombok
 * builder or either constructor.
 */
package com.dortavik.analytics.common.model.mongo.geo;

import com.dortavik.analytics.common.enums.NodeType;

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

@Document(collection = "realtime_vehicle_detected_node")
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class VehicleDetectedNode {

    @Id
    @Getter
    @Setter
    private String id;

    @Field
    @Getter
    @Setter
    private String vehicle;

    @Field
    @Getter
    @Setter
    private DateTime inTime;

    @Field
    @Getter
    @Setter
    private DateTime outTime;

    @Field
    @Getter
    @Setter
    private String node;

    /**
     * Spring Data stores the enum by its constant name, so renaming a NodeType constant breaks
     * existing documents.
     */
    @Field
    @Getter
    @Setter
    private NodeType nodeType;

    @Field
    @Getter
    @Setter
    private GeoJsonPoint location;

}
