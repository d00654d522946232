/*
 * Maps one document of the MongoDB collection stoppage_cluster, holding a GeoJSON centroid point,
 * a stoppage count and a stoppage type, with Lombok generating each accessor and toString.
 */
package com.dortavik.analytics.common.model.mongo.insight;

import com.dortavik.common.enums.StoppageType;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "stoppage_cluster")
@ToString
public class StoppageCluster {
    @Id
    @Getter
    @Setter
    private String id;

    /**
     * GeoJsonPoint keeps GeoJSON order, with x as longitude and y as latitude.
     */
    @Field
    @Getter
    @Setter
    private GeoJsonPoint centroid;

    @Field
    @Getter
    @Setter
    private Long stoppageCount;

    @Field
    @Getter
    @Setter
    private StoppageType stoppageType;

}
