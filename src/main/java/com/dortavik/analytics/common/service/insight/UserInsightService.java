/*
 * Contract for user insights that declares three reads on top of the generic insight service. One
 * returns everything, one returns entries for one email id at an exact end time, frequency and
 * entity type, and one returns entries for an exact end time and frequency with no email filter.
 */
package com.dortavik.analytics.common.service.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.insight.UserInsight;
import com.dortavik.analytics.common.service.GenericInsightService;

import java.util.List;

import org.joda.time.DateTime;

public interface UserInsightService extends GenericInsightService<UserInsight>{

	public List<UserInsight> findAll();
	
	public List<UserInsight> findByEmailIdAndEndTimeAndAggregationFrequencyAndEntityType(String emailId, DateTime endTime, TimeFrequency timeFrequency, EntityType entityType);

	public List<UserInsight> findByEndTimeAndAggregationFrequency(DateTime endTime, TimeFrequency timeFrequency);
}
