/*
 * Unmapped value object holding one aggregated figure for a place, with type, frequency, vehicle,
 * commodity and time-window keys plus counts, time taken and a value; built through the builder or
 * either constructor.
 */
package com.dortavik.analytics.common.model.pojo;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.PlaceType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.common.enums.CommodityNature;
import com.dortavik.common.enums.VehicleType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
@Getter
@Setter
public class AbstractAggregatedEntity {

    /**
     * All fields are boxed, so any the builder leaves unset stay null.
     */
    private Long placeId;
    private PlaceType placeType;
    private EntityType entityType;
    private TimeFrequency aggregationFrequency;
    private VehicleType vehicleType;
    private CommodityNature commodityNature;
    private Long instances;
    private Double timeTaken;
    private Long tripCount;
    private DateTime startTime;
    private DateTime endTime;
    private Double value;
}
