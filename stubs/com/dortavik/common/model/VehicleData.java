// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * One GPS ping of a vehicle: where it was, when, and at what speed.
 */
@Document(collection = "vehicle_data")
@Getter
@Setter
@ToString
public class VehicleData {

  @Id
  private String id;

  private String vehicleNumber;

  private DateTime timestamp;

  private GeoJsonPoint location;

  private Double speed;
}
