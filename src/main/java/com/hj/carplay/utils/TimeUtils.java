/*
 * Turns timestamps into display strings and parses date strings back into epoch seconds, using the
 * device's default time zone and locale. getTimePoint takes milliseconds and picks a shorter or
 * longer pattern depending on how close the time is to now. The getTime1 to getTime5, getMonthDay
 * and getHourMinute methods take seconds, convert them through stampToData and join zero-padded
 * fields built by the private getters. The ByInt methods return the same calendar fields as plain,
 * unpadded ints.
 */
package com.hj.carplay.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class TimeUtils {

    @SuppressLint("TimberExceptionLogging")
    public static String getTimePoint(long time) {
        try {
            Calendar todayCal = Calendar.getInstance();
            Calendar audioCal = Calendar.getInstance();
            audioCal.setTimeInMillis(time);
            String timeString;
            // Only year, month and day of month are compared, not elapsed time. Example: today the
            // 15th and a time on the 14th of the same month gives the "昨天" prefix with HH:mm. A
            // time on the last day of the previous month gives MM-dd HH:mm instead, and a
            // different year adds yyyy.
            if (todayCal.get(Calendar.YEAR) == audioCal.get(Calendar.YEAR)) {
                if (todayCal.get(Calendar.MONTH) == audioCal.get(Calendar.MONTH)) {
                    switch (todayCal.get(Calendar.DAY_OF_MONTH) - audioCal.get(Calendar.DAY_OF_MONTH)) {
                        case 0:
                            timeString = getTime(time, "HH:mm");
                            break;
                        case 1:
                            timeString = "昨天 " + getTime(time, "HH:mm");
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            timeString = getTime(time, "MM-dd HH:mm");
                            break;
                        // Gaps of two to six days, gaps of seven or more, and future days (a
                        // negative gap) all use the month-day pattern.
                        default:
                            timeString = getTime(time, "MM-dd HH:mm");
                            break;
                    }
                } else {
                    timeString = getTime(time, "MM-dd HH:mm");
                }
            } else {
                timeString = getTime(time, "yyyy-MM-dd HH:mm");
            }
            return timeString;
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e.getMessage());
            return "";
        }
    }

    private static String getTime(long time, String pattern) {
        return dateFormat(new Date(time), pattern);
    }

    private static String dateFormat(Date date, String pattern) {
        // A new formatter is built for each call, so the pattern can differ per call and no
        // instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String getTime1(long timestamp) {
        // The input is in seconds. Example: 0 in a UTC zone gives "1970/01/01 00:00:00"; the year
        // is not padded while the other fields are padded to two digits.
        Date data = stampToData(timestamp);
        return getYear(data) + "/" + getMonth(data) + "/" + getDay(data) + " " + getHour(data) + ":" + getMinute(data) + ":" + getSecond(data);
    }

    public static String getTime2(long timestamp) {
        Date data = stampToData(timestamp);
        return getYear(data) + "-" + getMonth(data) + "-" + getDay(data) + " " + getHour(data) + ":" + getMinute(data) + ":" + getSecond(data);
    }

    public static String getTime3(long timestamp) {
        Date data = stampToData(timestamp);
        return getYear(data) + "年" + getMonth(data) + "月" + getDay(data) + "日 " + getHour(data) + ":" + getMinute(data) + ":" + getSecond(data);
    }

    public static String getTime4(long timestamp) {
        Date data = stampToData(timestamp);
        return getYear(data) + "/" + getMonth(data) + "/" + getDay(data) + " " + getHour(data) + ":" + getMinute(data);
    }

    public static String getTime5(long timestamp) {
        Date data = stampToData(timestamp);
        return getYear(data) + "-" + getMonth(data) + "-" + getDay(data) + " " + getHour(data) + ":" + getMinute(data);
    }

    public static String getMonthDay(long timestamp) {
        Date data = stampToData(timestamp);
        return getMonth(data) + "-" + getDay(data);
    }

    public static String getHourMinute(long timestamp) {
        Date data = stampToData(timestamp);
        return getHour(data) + ":" + getMinute(data);
    }


    //秒转Date
    private static Date stampToData(long timestamp) {
        // Seconds are scaled to milliseconds, the unit Date expects.
        long msecond = timestamp * 1000;
        try {
            return new Date(msecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //转换成时间戳
    public static long TimeToStamp(String time) {
        // The string is parsed in the default time zone; a string that does not match the pattern
        // returns 0. Example: "1970-01-01 00:00:10" in UTC returns 10.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        long l = 0;
        try {
            date = sdf.parse(time);
            // Integer division drops the millisecond part and returns whole seconds.
            l = date.getTime() / 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    public static long TimeToStamp2(String time) {
        // Same as TimeToStamp but with slashes between the date fields.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date;
        long l = 0;
        try {
            date = sdf.parse(time);
            l = date.getTime() / 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    private static String getYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return String.valueOf(c.get(Calendar.YEAR));
    }

    private static String getMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added to show January as 1.
        int value = c.get(Calendar.MONTH) + 1;
        // Values below 10 get a leading zero, e.g. 3 becomes "03"; the other field getters below
        // pad the same way.
        if (value < 10) {
            return "0" + String.valueOf(value);
        } else {
            return String.valueOf(value);
        }
    }

    private static String getDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int value = c.get(Calendar.DAY_OF_MONTH);
        if (value < 10) {
            return "0" + String.valueOf(value);
        } else {
            return String.valueOf(value);
        }
    }

    private static String getHour(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int value = c.get(Calendar.HOUR_OF_DAY);
        if (value < 10) {
            return "0" + String.valueOf(value);
        } else {
            return String.valueOf(value);
        }
    }

    private static String getMinute(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int value = c.get(Calendar.MINUTE);
        if (value < 10) {
            return "0" + String.valueOf(value);
        } else {
            return String.valueOf(value);
        }
    }

    private static String getSecond(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int value = c.get(Calendar.SECOND);
        if (value < 10) {
            return "0" + String.valueOf(value);
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Unpadded counterparts of the string getters; the month one adds 1 so January is 1.
     */
    public static int getYearByInt(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    public static int getMonthByInt(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getDayByInt(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourByInt(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteByInt(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MINUTE);
    }

    public static int getSecondByInt(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.SECOND);
    }


}
