/*
 * Checks the static helpers in AnalyticsUtils: splitting a window into the whole daily, weekly or
 * monthly periods inside it, finding the last week end and month end, and great-circle distance
 * between GeoJSON points. Expected periods are built as start-to-end maps of +05:30 times.
 * Comparing the maps uses DateTime.equals, which also compares zone and chronology. So the
 * helper's results must carry the same zone, not just the same instants.
 */
package com.dortavik.analytics.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortavik.analytics.common.enums.TimeFrequency;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

/**
 * Job 14: time intervals, last week and month ends, and distances.
 */
public class AnalyticsUtilsTest {

  private static final DateTimeZone IST = DateTimeZone.forOffsetHoursMinutes(5, 30);

  /**
   * Builds a time on the hour in the fixed +05:30 offset.
   */
  private static DateTime at(int year, int month, int day, int hour) {
    return new DateTime(year, month, day, hour, 0, IST);
  }

  /**
   * Reads the arguments as start, end pairs; a repeated start would overwrite the earlier pair.
   */
  private static Map<DateTime, DateTime> periods(DateTime... startsAndEnds) {
    Map<DateTime, DateTime> periods = new HashMap<>();
    for (int i = 0; i < startsAndEnds.length; i += 2) {
      periods.put(startsAndEnds[i], startsAndEnds[i + 1]);
    }
    return periods;
  }

  @Test
  public void timeIntervalsAreTheWholePeriodsInsideTheWindow() {
    // The window starts at 06:00 and ends at midnight three days later. The partial first day is
    // dropped, leaving the two whole days that follow.
    assertEquals(periods(at(2026, 11, 3, 0), at(2026, 11, 4, 0), at(2026, 11, 4, 0),
        at(2026, 11, 5, 0)), AnalyticsUtils.getTimeIntervals(at(2026, 11, 2, 6),
        at(2026, 11, 5, 0), TimeFrequency.DAILY));
    // From a Wednesday to a Monday three weeks on: the two whole weeks from Monday to Monday.
    assertEquals(periods(at(2026, 11, 9, 0), at(2026, 11, 16, 0), at(2026, 11, 16, 0),
        at(2026, 11, 23, 0)), AnalyticsUtils.getTimeIntervals(at(2026, 11, 4, 6),
        at(2026, 11, 23, 0), TimeFrequency.WEEKLY));
    // From the 15th of one month to the 10th of the month three later, only the two whole months
    // in between are returned.
    assertEquals(periods(at(2026, 2, 1, 0), at(2026, 3, 1, 0), at(2026, 3, 1, 0),
        at(2026, 4, 1, 0)), AnalyticsUtils.getTimeIntervals(at(2026, 1, 15, 0),
        at(2026, 4, 10, 0), TimeFrequency.MONTHLY));
    // Twenty-three hours never hold a whole day, so the result is empty.
    assertTrue(AnalyticsUtils.getTimeIntervals(at(2026, 11, 2, 6), at(2026, 11, 3, 5),
        TimeFrequency.DAILY).isEmpty());
    // QUARTERLY gives no intervals, even over a whole year.
    assertTrue(AnalyticsUtils.getTimeIntervals(at(2026, 1, 1, 0), at(2027, 1, 1, 0),
        TimeFrequency.QUARTERLY).isEmpty());
  }

  @Test
  public void lastWeekEndIsTheLastMondayStrictlyBeforeTheEnd() {
    assertTrue(at(2026, 11, 2, 0).isEqual(AnalyticsUtils.getLastWeekEndTime(at(2026, 11, 4, 10))));
    // An end exactly on the next Monday's midnight still gives the previous Monday, because the
    // result must fall strictly before the end.
    assertTrue(at(2026, 11, 2, 0).isEqual(AnalyticsUtils.getLastWeekEndTime(at(2026, 11, 9, 0))));
  }

  @Test
  public void lastMonthEndIsTheEndOfTheEndsMonthUnlessThatIsNotYetPast() {
    // An end in the middle of a month gives midnight on the first of the next month.
    assertTrue(at(2026, 4, 1, 0).isEqual(AnalyticsUtils.getLastMonthEndTime(at(2026, 3, 15, 9))));
    // With the end at the current moment, this month's end has not yet passed, so the result falls
    // back to midnight on the first of this month.
    DateTime now = DateTime.now(IST);
    assertTrue(now.withDayOfMonth(1).withTimeAtStartOfDay()
        .isEqual(AnalyticsUtils.getLastMonthEndTime(now)));
  }

  @Test
  public void geoJsonDistanceIsTheGreatCircleDistanceInKilometres() {
    GeoJsonPoint mumbai = new GeoJsonPoint(72.8777, 19.0760);
    GeoJsonPoint delhi = new GeoJsonPoint(77.2090, 28.6139);
    // About 1148 km, within 5 km; a null point gives null instead of a number.
    assertEquals(1148.0, AnalyticsUtils.getGeoJsonDistance(mumbai, delhi), 5.0);
    assertNull(AnalyticsUtils.getGeoJsonDistance(mumbai, null));
  }
}
