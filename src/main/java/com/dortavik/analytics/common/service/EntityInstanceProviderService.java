/*
 * Maps an EntityType to an untyped object instance, so callers must cast the result.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.analytics.common.enums.EntityType;

public interface EntityInstanceProviderService {

    Object getInstance(EntityType entityType);
}
