/*
 * Returns an untyped object chosen by summarized entity type; callers must cast it.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.enums.SummarizedEntityType;

public interface ServiceProviderFactory {
    Object getInstance(SummarizedEntityType summarizedEntityType);
}
