/*
 * Mutable record of one vehicle at a node, with Joda timestamps for entry, exit and stoppage, plus
 * the node's name, type and point, and an optional resumable waiting window.
 */
package com.dortavik.analytics.common.dto;

import com.dortavik.analytics.common.enums.NodeType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class GeoNodePOJO {

  private DateTime inTime;

  private DateTime outTime;

  private DateTime stoppageStartTime;

  private DateTime stoppageEndTime;

  private String vehicle;

  private GeoJsonPoint nodeLocation;

  private String nodeName;

  private NodeType nodeType;

  /**
   * Boxed Boolean, so it may be null as well as true or false, and unboxing a null value throws.
   */
  private Boolean waitingTimeResumable;

  private DateTime atResumableStartTime;

  private DateTime atResumableEndTime;
}
