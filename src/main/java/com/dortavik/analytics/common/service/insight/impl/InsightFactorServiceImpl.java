/*
 * Spring service that passes insight factor reads and writes directly to a Mongo repository.
 * Unlike the insight services, it builds no ids before saving.
 */
package com.dortavik.analytics.common.service.insight.impl;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.model.mongo.insight.InsightFactor;
import com.dortavik.analytics.common.repository.mongo.insight.InsightFactorRepository;
import com.dortavik.analytics.common.service.insight.InsightFactorService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InsightFactorServiceImpl implements InsightFactorService {

	private static final Logger log = LoggerFactory.getLogger(InsightFactorServiceImpl.class);
	
	@Autowired
	InsightFactorRepository insightFactorRepository;
		  
    @Override
	public List<InsightFactor> findAll(){
		// The repository result is cast to List, which relies on the repository returning a List
		// implementation.
		return (List<InsightFactor>) insightFactorRepository.findAll();
	}
    
	@Override
	public InsightFactor save(InsightFactor insightFactor){
		// Saves a single factor and returns whatever the repository hands back.
		return insightFactorRepository.save(insightFactor);
	}

	@Override
	public List<InsightFactor> findByEntityType(EntityType entityType) {
		// The entity type is passed on as given, with no null check here.
		return insightFactorRepository.findByEntityType(entityType);
	}
}
