/*
 * Holds one row of aggregated analytics output as mutable boxed fields; Lombok generates getters,
 * setters, a builder, toString and both constructors, so any field a producer leaves unset stays
 * null rather than zero.
 */
package com.dortavik.analytics.common.model.pojo.aggregationOutput;

import com.dortavik.analytics.common.enums.PlaceType;
import com.dortavik.common.enums.VehicleType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;

/**
 * The all-args constructor takes fields in declaration order, so reordering or inserting fields
 * changes its parameter order for every positional caller.
 */
@Getter
@Setter
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class Level2AggregatedPOJO {

	private Long tripCount;
	private Long pilotCount;
	private Double timeTaken;
	private Long instances;
	private String reason;
	private Double value;
	/**
	 * A Joda-Time value, not a java.time one.
	 */
	private DateTime startTime;
	private Long placeId;
	private String placeName;
	private PlaceType placeType;
	private Double filledFuel;
	private Double invoiceFuel;
	private Double kmCovered;
	private Double fuelConsumed;
	private VehicleType vehicleType;
	/**
	 * These split totals sit beside kmCovered and fuelConsumed, and nothing here keeps them
	 * summing to those totals.
	 */
	private Double type22KmCovered;
	private Double type32KmCovered;
	private Double type22FuelConsumed;
	private Double type32FuelConsumed;
    private Double type22ReeferKmCovered;
    private Double type32ReeferKmCovered;
    private Double type22ReeferFuelConsumed;
    private Double type32ReeferFuelConsumed;
}
