/*
 * Same field layout as the stoppage_cluster mapping, but bound to its own collection,
 * unknown_stoppage_cluster, so documents saved through this class are stored apart from that one.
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

@Document(collection = "unknown_stoppage_cluster")
@ToString
public class UnknownStoppageCluster {
    @Id
    @Getter
    @Setter
    private String id;

    /**
     * Centroid coordinates follow GeoJSON order: longitude first, then latitude.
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
