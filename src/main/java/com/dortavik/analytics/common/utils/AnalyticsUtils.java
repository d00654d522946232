/*
 * Builds calendar-aligned analytics windows and computes GeoJSON distances. getTimeIntervals
 * splits a range into whole daily, weekly or monthly windows. The two last-end helpers step back
 * to a recent week or month boundary. getGeoJsonDistance passes two points to DistanceUtils. All
 * methods are static and share no state.
 */
package com.dortavik.analytics.common.utils;

import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.common.util.DistanceUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

public final class AnalyticsUtils {

    private AnalyticsUtils() {}

    /**
     * Returns every full window inside startTime to endTime as start-to-end pairs, dropping
     * partial windows at either end; the HashMap keeps no order.
     */
    public static Map<DateTime, DateTime> getTimeIntervals(DateTime startTime, DateTime endTime, TimeFrequency frequency) {
        Map<DateTime, DateTime> startTimeToEndTimeMap = new HashMap<>();

        if (frequency.equals(TimeFrequency.WEEKLY)) {
            // A range shorter than seven whole days cannot hold a full week.
            if (Days.daysBetween(startTime, endTime).getDays() < 7) {
                return Collections.emptyMap();
            }
            DateTime tempStart = startTime.weekOfWeekyear().roundCeilingCopy();
            // The one-millisecond step matters because the ceiling of a value already on a week
            // boundary is that value, which would give a zero-length window repeated forever.
            DateTime tempEnd = tempStart.plus(1).weekOfWeekyear().roundCeilingCopy();
            while (tempEnd.isEqual(endTime) || tempEnd.isBefore(endTime)) {
                startTimeToEndTimeMap.put(tempStart, tempEnd);
                tempStart = tempEnd;
                tempEnd = tempStart.plus(1).weekOfWeekyear().roundCeilingCopy();
            }
            return startTimeToEndTimeMap;
        }

        else if (frequency.equals(TimeFrequency.DAILY)) {
            if (Days.daysBetween(startTime, endTime).getDays() < 1) {
                return Collections.emptyMap();
            }
            DateTime tempStart = startTime.withTimeAtStartOfDay();
            // A start partway through a day moves to the next midnight, so 10:30 on the 3rd gives
            // a first window from the 4th 00:00 to the 5th 00:00.
            if (tempStart.isBefore(startTime)) {
                tempStart = tempStart.plusDays(1);
            }
            DateTime tempEnd = tempStart.plusDays(1);
            while (tempEnd.isEqual(endTime) || tempEnd.isBefore(endTime)) {
                startTimeToEndTimeMap.put(tempStart, tempEnd);
                tempStart = tempEnd;
                tempEnd = tempStart.plusDays(1);
            }
            return startTimeToEndTimeMap;
        }

        else if (frequency.equals(TimeFrequency.MONTHLY)) {
            if (Days.daysBetween(startTime, endTime).getDays() < startTime.dayOfMonth().getMaximumValue()) {
                return Collections.emptyMap();
            }
            DateTime tempStart = startTime.withTimeAtStartOfDay().dayOfMonth().withMinimumValue();
            if (tempStart.isBefore(startTime)) {
                tempStart = tempStart.plusMonths(1);
            }
            // Each window ends at midnight on the next month's first day; a January 15 start moves
            // tempStart to February 1, so with endTime March 1 the only window is February 1 to
            // March 1.
            DateTime tempEnd = tempStart.withTimeAtStartOfDay().dayOfMonth().withMaximumValue().plusDays(1);
            while (tempEnd.isEqual(endTime) || tempEnd.isBefore(endTime)) {
                startTimeToEndTimeMap.put(tempStart, tempEnd);
                tempStart = tempEnd;
                tempEnd = tempStart.plus(1).dayOfMonth().withMaximumValue().plusDays(1).withTimeAtStartOfDay();
            }
            return startTimeToEndTimeMap;
        }
        else {
            return Collections.emptyMap();
        }
    }

    public static DateTime getLastWeekEndTime(DateTime endTime) {
        // Works in the fixed +05:30 offset and steps back whole ISO weeks until strictly before
        // endTime, so an endTime exactly at Monday midnight yields the previous Monday.
        DateTime lastWeekEndTime = endTime.withZone(DateTimeZone.forOffsetHoursMinutes(5, 30)).weekOfWeekyear().roundCeilingCopy();
        while (lastWeekEndTime.isAfter(endTime.withZone(DateTimeZone.forOffsetHoursMinutes(5, 30))) || lastWeekEndTime.equals(endTime.withZone(DateTimeZone.forOffsetHoursMinutes(5, 30)))) {
            lastWeekEndTime = lastWeekEndTime.minusWeeks(1);
        }
        return lastWeekEndTime;
    }

    public static DateTime getLastMonthEndTime(DateTime endTime) {
        DateTime lastMonthEndTime = endTime.dayOfMonth().withMaximumValue().withTimeAtStartOfDay().plusDays(1);
        // The loop compares against the current time in +05:30, not endTime, so it returns the
        // latest first-of-month before now.
        while (lastMonthEndTime.isAfter(DateTime.now().withZone(DateTimeZone.forOffsetHoursMinutes(5,30))) || lastMonthEndTime.equals(DateTime.now().withZone(DateTimeZone.forOffsetHoursMinutes(5,30)))) {
            lastMonthEndTime = lastMonthEndTime.minusMonths(1);
        }
        return lastMonthEndTime;
    }

    public static Double getGeoJsonDistance(GeoJsonPoint p1, GeoJsonPoint p2) {
        if (p1 != null && p2!= null) {
            // GeoJSON keeps longitude as x and latitude as y, so latitude is passed first; a null
            // point gives null.
            return DistanceUtils.distance(p1.getY(), p1.getX(), p2.getY(), p2.getX());
        }
        return null;
    }
}
