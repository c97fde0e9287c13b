/*
 * Tests of TimeUtils on stamps in seconds. The first test pins several formats to a known instant
 * and checks which format each parser accepts. The second checks how getTimePoint shortens a time
 * that is today, yesterday, earlier this year or in an earlier year.
 */
package com.hj.carplay.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class TimeUtilsTest {

    /**
     * Builds each expected text with SimpleDateFormat in the JVM's default time zone and locale.
     */
    private static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    @Test
    public void formatsAndParsesSecondStamps() {
        // setDefault changes the zone for the whole JVM and is not restored, so any later test in
        // the same run also sees GMT+8.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        long stamp = 1578009845L; // 2020-01-03 08:04:05 in GMT+8
        assertEquals("2020/01/03 08:04:05", TimeUtils.getTime1(stamp));
        assertEquals("2020年01月03日 08:04:05", TimeUtils.getTime3(stamp));
        assertEquals("01-03", TimeUtils.getMonthDay(stamp));
        assertEquals("08:04", TimeUtils.getHourMinute(stamp));
        // getTime2's text parses back with TimeToStamp, and getTime1's slash form parses back with
        // TimeToStamp2.
        assertEquals(stamp, TimeUtils.TimeToStamp(TimeUtils.getTime2(stamp)));
        assertEquals(stamp, TimeUtils.TimeToStamp2(TimeUtils.getTime1(stamp)));
        // TimeToStamp given the slash form returns 0 rather than throwing.
        assertEquals(0, TimeUtils.TimeToStamp(TimeUtils.getTime1(stamp)));
    }

    @Test
    public void timePointShortensRecentTimes() {
        Calendar now = Calendar.getInstance();
        // A stamp for now prints as the time of day only.
        assertEquals(format("HH:mm", now), TimeUtils.getTimePoint(now.getTimeInMillis()));
        Calendar day = (Calendar) now.clone();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Checked only when yesterday falls in the same month, so this check is skipped on the
        // first day of a month.
        if (day.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
            assertEquals("昨天 " + format("HH:mm", day), TimeUtils.getTimePoint(day.getTimeInMillis()));
        }
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Two days back is skipped when it crosses into the previous year, on 1 or 2 January.
        if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            assertEquals(format("MM-dd HH:mm", day), TimeUtils.getTimePoint(day.getTimeInMillis()));
        }
        Calendar lastYear = (Calendar) now.clone();
        lastYear.add(Calendar.YEAR, -1);
        // A time one year back always takes the full date.
        assertEquals(format("yyyy-MM-dd HH:mm", lastYear), TimeUtils.getTimePoint(lastYear.getTimeInMillis()));
    }
}
