/*
 * Declares a MongoDB aggregation built from match, group and sort operations that reads inputClass
 * documents and returns outputClass results; the raw Class parameters do not tie outputClass to T.
 */
package com.dortavik.analytics.common.service;

import java.util.List;

import org.springframework.data.mongodb.core.aggregation.AggregationOperation;

public interface MongoDataAggregatorService<T> {

    List<T> aggregateRawData(AggregationOperation matchOperation, AggregationOperation groupOperation,
                                                              AggregationOperation sortOperation, Class inputClass, Class outputClass);
}
