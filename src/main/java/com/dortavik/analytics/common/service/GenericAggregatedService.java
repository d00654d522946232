/*
 * Shared contract for services over aggregated records of type T: saving a batch, and finding
 * records whose start time lies between two instants for a set of place ids, optionally narrowed
 * to one commodity nature.
 */
package com.dortavik.analytics.common.service;

import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import org.joda.time.DateTime;

public interface GenericAggregatedService<T> {
    List<T> save(List<T> aggregatedEntities);
    List<T> findByStartTimeBetweenAndPlaceIdIn(DateTime startTime, DateTime endTime, List<Long> placeIds);
    List<T> findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(CommodityNature commodityNature,
                                                                       DateTime startTime, DateTime endTime,
                                                                       List<Long> placeIds);
}
