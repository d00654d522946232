// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.repository.redis;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * A Redis store of values under keys, through the application's RedisTemplate.
 */
public abstract class AbstractRedisRepository<K, V> {

  @Autowired
  private RedisTemplate<Object, Object> redisTemplate;

  public void save(K key, V value) {
    redisTemplate.opsForValue().set(key, value);
  }

  /**
   * Returns the value stored under the key, or null when there is none.
   */
  @SuppressWarnings("unchecked")
  public V findOne(K key) {
    return (V) redisTemplate.opsForValue().get(key);
  }
}
