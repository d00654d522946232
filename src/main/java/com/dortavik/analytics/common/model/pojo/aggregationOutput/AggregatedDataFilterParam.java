/*
 * Turns optional filter settings into a Spring Data MongoDB Criteria, where each non-null field
 * adds one condition and all conditions are joined by AND.
 */
package com.dortavik.analytics.common.model.pojo.aggregationOutput;

import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.PlaceType;
import com.dortavik.common.enums.CommodityNature;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.joda.time.DateTime;
import org.springframework.data.mongodb.core.query.Criteria;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AggregatedDataFilterParam {

  private PlaceType placeType;

  private List<Long> placeIds;

  private DateTime startTime;

  private DateTime endTime;

  private EntityType entityType;

  private CommodityNature commodityNature;

  private Boolean isNonTrip;

  /**
   * With every field null, the returned Criteria holds no conditions.
   */
  public Criteria toCriteria() {
    Criteria criteria = new Criteria();
    // The window applies only when both bounds are set, so a lone start or end is ignored.
    if (null != startTime && null != endTime) {
      // The window is half-open: with start 10:00 and end 11:00, a record starting at 10:00
      // matches but one at 11:00 does not.
      criteria.and("startTime").lt(endTime).gte(startTime);
    }
    if (null != placeType) {
      criteria.and("placeType").is(placeType);
    }
    // An empty list still adds the in-condition, which then matches no document.
    if (null != placeIds) {
      criteria.and("placeId").in(placeIds);
    }
    if (null != entityType) {
      criteria.and("entityType").is(entityType);
    }
    if (null != commodityNature) {
      criteria.and("commodityNature").is(commodityNature);
    }
    if (null != isNonTrip) {
      criteria.and("isNonTrip").is(isNonTrip);
    }
    return criteria;
  }

}
