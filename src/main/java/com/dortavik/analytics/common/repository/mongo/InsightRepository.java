/*
 * Spring Data CRUD repository for Insight documents with String ids that declares one ranked
 * query.
 */
package com.dortavik.analytics.common.repository.mongo;

import com.dortavik.analytics.common.enums.GeographicalVicinity;
import com.dortavik.analytics.common.enums.SummarizedEntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.Insight;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

/**
 * Mongo access to stored insights.
 * Its bean is named apart from the current version's InsightRepository.
 */
@Repository("summarizedInsightRepository")
public interface InsightRepository extends CrudRepository<Insight, String> {
    /**
     * Spring Data builds this query from the method name alone: all four fields must match
     * exactly, results are sorted by score from high to low, and at most two come back, so an
     * empty list means nothing matched.
     */
    List<Insight> findTop2ByVicinityAndEndTimeAndAggregationFrequencyAndEntityTypeOrderByScoreDesc(
            GeographicalVicinity vicinity, DateTime endTime,
            TimeFrequency timeFrequency, SummarizedEntityType entityType);
}
