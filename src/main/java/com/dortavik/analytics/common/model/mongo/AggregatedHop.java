/*
 * Mongo document for the aggregated_hop collection that adds hop counters and a speed-volatility
 * total to the fields inherited from AbstractAggregatedEntity. Callers leave the id unset, because
 * AggregatedHopServiceImpl builds it from the inherited type, endpoints, frequency and start time
 * before saving.
 */
package com.dortavik.analytics.common.model.mongo;

import com.dortavik.analytics.common.model.pojo.AbstractAggregatedEntity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "aggregated_hop")
@ToString
public class AggregatedHop extends AbstractAggregatedEntity {
    @Id
    @Getter @Setter private String id;

    @Field @Getter @Setter private Long tatAdheredTrips;
    @Field @Getter @Setter private Long totalDelay;
    @Field @Getter @Setter private Long totalPilot;
    @Field @Getter @Setter private Long overspeedingPilot;
    @Field @Getter @Setter private Double totalSpeedVolatility;

}
