/*
 * Implements InsightFactorService by handing each call to the summarized InsightFactorRepository
 * bean. It adds no validation and sets no ids, so an id comes from the caller or, when null, from
 * Mongo on insert.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.enums.SummarizedEntityType;
import com.dortavik.analytics.common.model.mongo.InsightFactor;
import com.dortavik.analytics.common.repository.mongo.InsightFactorRepository;
import com.dortavik.analytics.common.service.InsightFactorService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Passes insight factor calls through to the Mongo repository.
 * Its bean is named apart from the current version's InsightFactorServiceImpl.
 */
@Service("summarizedInsightFactorServiceImpl")
@Slf4j
public class InsightFactorServiceImpl implements InsightFactorService {
    @Autowired
    InsightFactorRepository insightFactorRepository;

    @Override
    public List<InsightFactor> findAll() {
        // The repository yields an Iterable, which is cast to the List the interface declares.
        return (List<InsightFactor>) insightFactorRepository.findAll();
    }

    @Override
    public InsightFactor save(InsightFactor insightFactor) {
        // A factor with a null id is inserted, one with an existing id replaces that document, and
        // the saved instance is returned.
        return insightFactorRepository.save(insightFactor);
    }

    @Override
    public List<InsightFactor> findBySummarizedEntityType(SummarizedEntityType summarizedEntityType) {
        // Every factor whose summarizedEntityType equals the argument is returned; more than one
        // can match, because nothing here keeps the type unique.
        return insightFactorRepository.findBySummarizedEntityType(summarizedEntityType);
    }
}
