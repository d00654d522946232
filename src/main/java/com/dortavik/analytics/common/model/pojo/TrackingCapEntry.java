/*
 * Holds tracking state keyed by a vehicle string for two detectors: stoppage detection (last
 * timestamp, completion flag) and node detection (last timestamp, in-node flag, GeoJSON location,
 * last in-node timestamp). Lombok generates the accessors, builder and both constructors.
 */
package com.dortavik.analytics.common.model.pojo;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import org.joda.time.DateTime;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

@Builder
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class TrackingCapEntry implements Serializable {

  String vehicle;

  DateTime stoppageDetectionLastTimestamp;

  Boolean stoppageDetectionCompleted;

  DateTime nodeDetectionLastTimestamp;

  Boolean nodeDetectionIsInNode;

  GeoJsonPoint nodeDetectionLocation;

  DateTime nodeDetectionLastInNodeTimestamp;
}
