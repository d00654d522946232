/*
 * Declares a batch save for insight records of type T, returning the saved list.
 */
package com.dortavik.analytics.common.service;

import java.util.List;

public interface GenericInsightService<T> {
    List<T> save(List<T> insights);
}
