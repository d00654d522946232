/*
 * Implements InsightService by handing each call to the summarized InsightRepository bean. Unlike
 * the aggregated services it sets no ids, so callers choose them or Mongo assigns them on insert.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.enums.GeographicalVicinity;
import com.dortavik.analytics.common.enums.SummarizedEntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.Insight;
import com.dortavik.analytics.common.repository.mongo.InsightRepository;
import com.dortavik.analytics.common.service.InsightService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Passes insight calls through to the Mongo repository.
 * Its bean is named apart from the current version's InsightServiceImpl.
 */
@Service("summarizedInsightServiceImpl")
@Slf4j
public class InsightServiceImpl implements InsightService {
    @Autowired
    InsightRepository insightRepository;

    @Override
    public List<Insight> findAll() {
        // Reads every stored insight in one repository call, with no filter or paging.
        return (List<Insight>) insightRepository.findAll();
    }

    @Override
    public List<Insight> save(List<Insight> insights) {
        // The whole list goes to the repository in one call; insights with an existing id
        // overwrite the stored document, and those without one are inserted.
        return (List<Insight>) insightRepository.save(insights);
    }

    @Override
    public List<Insight> findTop2ByVicinityAndEndTimeAndAggregationFrequencyAndEntityTypeOrderByScoreDesc(
            GeographicalVicinity vicinity, DateTime endTime,
            TimeFrequency timeFrequency, SummarizedEntityType entityType) {
        // The repository answers from its method name: exact matches on vicinity, end time,
        // frequency and entity type, sorted by descending score and capped at two.
        return insightRepository.findTop2ByVicinityAndEndTimeAndAggregationFrequencyAndEntityTypeOrderByScoreDesc(
                vicinity, endTime, timeFrequency, entityType);
    }
}
