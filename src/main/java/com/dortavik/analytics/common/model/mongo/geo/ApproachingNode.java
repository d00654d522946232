/*
 * MongoDB document for the approaching_node_info collection, recording a vehicle heading to a
 * GeoJSON point with distance and time remaining, a path string and a completed flag. It can be
 * created through the Lombok builder or through either constructor.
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

@Document(collection = "approaching_node_info")
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class ApproachingNode {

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
    private DateTime lastUpdated;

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
    private GeoJsonPoint to;

    @Field
    @Getter
    @Setter
    private Double distanceRemaining;

    @Field
    @Getter
    @Setter
    private Double timeRemaining;

    @Field
    @Getter
    @Setter
    private String path;

    @Field
    @Getter
    @Setter
    private Boolean completed;

}
