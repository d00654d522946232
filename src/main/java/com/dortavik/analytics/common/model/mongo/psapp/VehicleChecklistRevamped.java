/*
 * Maps each document of the vehicle_checklist_revamped MongoDB collection to a mutable object,
 * with Lombok generating accessors, an all-fields constructor, a no-args constructor and toString.
 */
package com.dortavik.analytics.common.model.mongo.psapp;

import java.math.BigInteger;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "vehicle_checklist_revamped")
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class VehicleChecklistRevamped {

    @Id
    private String id;

    @Field
    private String vehicleNumber;

    /**
     * Matched by the repository's tracking-id lookup.
     */
    @Field
    private BigInteger trackingId;

    @Field
    private Integer filledBy;
}
