/*
 * Runs a three-stage MongoDB aggregation pipeline over the collection mapped to the input class
 * and returns the rows mapped to the output class. The stages go in order: match, then group, then
 * project. Spring injects the MongoTemplate that executes the pipeline.
 */
package com.dortavik.analytics.common.service.impl;

import com.dortavik.analytics.common.service.MongoDataAggregatorService;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.stereotype.Service;

@Service
public class MongoDataAggregatorServiceImpl implements MongoDataAggregatorService {

	private static final Logger log = LoggerFactory.getLogger(MongoDataAggregatorServiceImpl.class);

	@Autowired
	MongoTemplate mongoTemplate;

	@Override
	public List<Object> aggregateRawData(AggregationOperation match, AggregationOperation group,
			AggregationOperation project, Class inputClass, Class outputClass) {
		// Any null argument is logged and answered with an empty list rather than an exception, so
		// callers cannot tell a rejected call from a query that matched nothing.
		if(null == group || null == match || null == project || null == inputClass || null == outputClass){
			log.info("input parameter can not be null");
			return Collections.emptyList();
		}

		// Filtering happens before grouping, and projection then shapes the grouped documents.
		Aggregation agg = Aggregation.newAggregation(match, group, project);
		AggregationResults<Object> groupResults = mongoTemplate.aggregate(agg, inputClass, outputClass);
		List<Object> result = groupResults.getMappedResults();
		log.info("aggregation output list size is " + result.size());
		return result;
	}
	
}
