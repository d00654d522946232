/*
 * Unmapped value object for insight input: client, vehicle, section id, entity type, frequency,
 * time window, instance and trip counts and time taken; with only the implicit no-argument
 * constructor, callers fill it through setters.
 */
package com.dortavik.analytics.common.model.pojo;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;

@ToString
public class AbstractInsightEntity {
    @Setter
    @Getter
    private String client;

    @Setter
    @Getter
    private String vehicle;

    /**
     * Boxed like its siblings, so it reads null until set.
     */
    @Setter
    @Getter
    private Double timeTaken;

    @Setter
    @Getter
    private EntityType entityType;

    @Setter
    @Getter
    private Long instances;

    @Setter
    @Getter
    private TimeFrequency aggregationFrequency;

    @Setter
    @Getter
    private Long tripCount;

    @Setter
    @Getter
    private DateTime startTime;

    @Setter
    @Getter
    private DateTime endTime;

    @Setter
    @Getter
    private Long sectionId;
}
