package com.dortavik.analytics.common.repository.mongo;

import com.dortavik.analytics.common.enums.SummarizedEntityType;
import com.dortavik.analytics.common.model.mongo.InsightFactor;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

/**
 * Mongo access to insight factors.
 * Its bean is named apart from the current version's InsightFactorRepository.
 */
@Repository("summarizedInsightFactorRepository")
public interface InsightFactorRepository extends CrudRepository<InsightFactor, String> {
    /**
     * Returns every factor document for the type, so the result may be empty or hold several
     * entries.
     */
    List<InsightFactor> findBySummarizedEntityType(SummarizedEntityType summarizedEntityType);
}
