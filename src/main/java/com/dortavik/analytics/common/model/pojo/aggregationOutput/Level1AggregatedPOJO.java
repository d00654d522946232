/*
 * Carries one row of aggregated figures, such as trip and instance counts, time taken, fuel and
 * distance. Each row is labelled by endpoints, hub, reason, vehicle type, commodity nature and
 * place. Lombok generates the accessors, builder and both constructors.
 */
package com.dortavik.analytics.common.model.pojo.aggregationOutput;

import com.dortavik.analytics.common.enums.PlaceType;
import com.dortavik.common.enums.CommodityNature;
import com.dortavik.common.enums.VehicleType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Level1AggregatedPOJO {

  /**
   * Every field is boxed, so any field not set stays null rather than zero.
   */
  private Long tripCount;

  private Double timeTaken;

  private Long instances;

  private String from;

  private String to;

  private String hub;

  private String reason;

  private Double value;

  private Double invoiceFuel;

  private Double filledFuel;

  private Double kmCovered;

  private Double fuelConsumed;

  private VehicleType vehicleType;

  private CommodityNature commodityNature;

  private Long placeId;

  private PlaceType placeType;
}
