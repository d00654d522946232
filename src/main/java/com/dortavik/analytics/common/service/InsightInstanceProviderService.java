/*
 * Maps an InsightVariable to an untyped object instance that callers must cast.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.enums.InsightVariable;

public interface InsightInstanceProviderService {

    Object getInstance(InsightVariable insightVariable);
}
