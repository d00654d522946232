/*
 * Spring Data repository for AggregatedHubStoppage documents keyed by string id; its derived query
 * returns stoppages whose startTime falls in the given range and whose placeId is any of the
 * listed ids.
 */
package com.dortavik.analytics.common.repository.mongo.aggregation;

import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedHubStoppage;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;

public interface AggregatedHubStoppageRepository extends CrudRepository<AggregatedHubStoppage, String> {

    List<AggregatedHubStoppage> findByStartTimeBetweenAndPlaceIdIn(
            DateTime fromDate, DateTime toDate, List<Long> filteredPlaceIds);
}
