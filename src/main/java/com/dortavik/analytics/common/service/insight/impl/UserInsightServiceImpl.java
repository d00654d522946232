/*
 * Spring service for user insights backed by a Mongo repository. Reads are passed on unchanged.
 * Save first filters the list and stamps a composite id on each insight that remains, then saves
 * them in one repository call.
 */
package com.dortavik.analytics.common.service.insight.impl;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.UserInsight;
import com.dortavik.analytics.common.repository.mongo.insight.UserInsightRepository;
import com.dortavik.analytics.common.service.insight.UserInsightService;

import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserInsightServiceImpl implements UserInsightService {

	private static final Logger log = LoggerFactory.getLogger(UserInsightServiceImpl.class);

	@Autowired
	UserInsightRepository userInsightRepository;

	@Override
	public List<UserInsight> findAll(){
		return (List<UserInsight>) userInsightRepository.findAll();
	}

	private void setupIDs(List<UserInsight> insights){
		// An explicit Iterator is used because entries are removed while walking the list.
		// Removing inside a for-each loop would throw ConcurrentModificationException, and the
		// list passed in must support removal.
		for(Iterator<UserInsight> iterator = insights.iterator(); iterator.hasNext();){
			UserInsight i = iterator.next();
			// Only insights with a non-null insight string are kept. The id combines entity type,
			// email id, frequency, start millis, insight variable name, the text before the first
			// comma of the insight string and commodity nature; an insight string of 'a,b'
			// contributes 'a'.
			if(null != i.getInsightString() && i.getInsightString().split(",").length > 0)
				i.setId(String.format("%s|%s|%s|%d|%s|%s|%s", i.getEntityType().toString(), i.getEmailId(), i.getAggregationFrequency(), i.getStartTime().getMillis(), i.getInsightVariable().name(), i.getInsightString().split(",")[0], i.getCommodityNature()));
			else 
				iterator.remove();
		}
	}

	@Override
	public List<UserInsight> save(List<UserInsight> insights){
		// Insights dropped during id setup are removed from the caller's list and never reach the
		// repository.
		this.setupIDs(insights);
		return (List<UserInsight>) userInsightRepository.save(insights);
	}

	@Override
	public List<UserInsight> findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(String emailId,
			DateTime endTime, TimeFrequency timeFrequency, EntityType entityType) {
		return userInsightRepository.findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(emailId, endTime, timeFrequency, entityType);
	}

	@Override
	public List<UserInsight> findByEndTimeAndAggregationFrequency(DateTime endTime, TimeFrequency timeFrequency) {
		return userInsightRepository.findByEndTimeAndAggregationFrequency(endTime, timeFrequency);
	}

}
