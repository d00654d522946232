/*
 * Registers a repository bean that holds TrackingCapEntry values under String keys; all storage
 * logic is inherited from AbstractRedisRepository.
 */
package com.dortavik.analytics.common.repository.redis;

import com.dortavik.analytics.common.model.pojo.TrackingCapEntry;
import com.dortavik.common.repository.redis.AbstractRedisRepository;

import org.springframework.stereotype.Repository;

@Repository
public class TrackingCapRedisRepository extends AbstractRedisRepository<String, TrackingCapEntry> {
}
