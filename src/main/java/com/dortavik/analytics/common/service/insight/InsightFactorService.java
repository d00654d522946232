/*
 * Contract for storing insight factors one at a time and reading them back, either all together or
 * filtered by entity type.
 */
package com.dortavik.analytics.common.service.insight;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.model.mongo.insight.InsightFactor;

import java.util.List;

public interface InsightFactorService {

	public List<InsightFactor> findAll();
	public InsightFactor save(InsightFactor insightFactor);
	public List<InsightFactor> findByEntityType(EntityType entityType);
	
}
