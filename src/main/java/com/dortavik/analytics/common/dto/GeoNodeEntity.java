/*
 * Mutable holder for a named geographic node: its type, GeoJSON point and radius in kilometres,
 * with Lombok-generated accessors, builder, constructors and toString.
 */
package com.dortavik.analytics.common.dto;

import com.dortavik.analytics.common.enums.NodeType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class GeoNodeEntity {

  private String nodeName;

  private NodeType nodeType;

  private GeoJsonPoint location;

  /**
   * Boxed Double, so it can be null when unset.
   */
  private Double radiusInKM;
}
