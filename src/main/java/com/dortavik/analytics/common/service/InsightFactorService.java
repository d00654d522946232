/*
 * Service contract for insight factors: read all, save one, or fetch those for one summarized
 * entity type.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.enums.SummarizedEntityType;
import com.dortavik.analytics.common.model.mongo.InsightFactor;

import java.util.List;

public interface InsightFactorService {
    List<InsightFactor> findAll();
    InsightFactor save(InsightFactor insightFactor);
    List<InsightFactor> findBySummarizedEntityType(SummarizedEntityType summarizedEntityType);
}
