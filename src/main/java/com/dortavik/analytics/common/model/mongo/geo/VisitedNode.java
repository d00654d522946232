/*
 * Mongo document in the visited_node_info collection that records one vehicle's visit to a node,
 * with its entry and exit times, a separate stoppage window, and the node's location, type and
 * name, tied to a trip and client. Lombok generates accessors, a builder and both constructors, so
 * Spring Data can create an empty instance and fill it.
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

@Document(collection = "visited_node_info")
@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class VisitedNode {
   @Id
   private String id;
   @Field
   private DateTime inTime;
   @Field
   private DateTime outTime;
   @Field
   private DateTime stoppageStartTime;
   @Field
   private DateTime stoppageEndTime;
   @Field
   private String vehicle;
   /**
    * Stored as a GeoJSON point, whose coordinates are ordered longitude first, then latitude.
    */
   @Field
   private GeoJsonPoint nodeLocation;
   @Field
   private NodeType nodeType;
   @Field
   private String nodeName;
   @Field
   private String tripCode;
   @Field
   private String client;
   @Field
   private String reason;
}
