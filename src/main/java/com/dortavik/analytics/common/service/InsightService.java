/*
 * Service contract for stored insights: read all and save a list, plus a ranked lookup.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.enums.GeographicalVicinity;
import com.dortavik.analytics.common.enums.SummarizedEntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.Insight;

import java.util.List;

import org.joda.time.DateTime;

public interface InsightService {
    List<Insight> findAll();
    List<Insight> save(List<Insight> insights);

    /**
     * Returns at most the two highest-scoring insights that match all four arguments exactly.
     */
    List<Insight> findTop2ByVicinityAndEndTimeAndAggregationFrequencyAndEntityTypeOrderByScoreDesc(
            GeographicalVicinity vicinity, DateTime endTime, TimeFrequency timeFrequency, SummarizedEntityType entityType);
}
