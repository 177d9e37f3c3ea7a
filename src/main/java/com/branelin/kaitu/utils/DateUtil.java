/*
 * Date and time formatting helpers. Epoch milliseconds become "yyyy-MM-dd" or "yyyy-MM-dd
 * HH:mm:ss" strings through two shared formatters, and a string plus a pattern is parsed back to
 * milliseconds. A count of seconds becomes a clock-style duration. Two methods label an epoch time
 * in seconds relative to today, yesterday and the day before: one for conversation lists and one
 * for chat messages. All of them use the device's default time zone.
 */
package com.branelin.kaitu.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Shared by every call and built with the default locale and time zone.
     */
    private static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String getDate(long longTime) {
        Date date = new Date(longTime);
        return dateToString(date, dateFormat);
    }

    public static String getDateTime(long longTime) {
        Date dateTime = new Date(longTime);
        return dateToString(dateTime,dateTimeFormat);
    }

    private static String dateToString(Date date, DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    /**
     * 将日期字符串转换成时间戳
     */
    public static long date2TimeStamp(String date, String format){
        // Returns 0 when the pattern is invalid or the text cannot be parsed.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static String convertSecondsToTime(long seconds) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Values of 0 or below give "00:00". Under an hour the result is mm:ss, so 75 gives minute
        // 1 and second 15, "01:15". From an hour up it is hh:mm:ss: 3725 gives hour 1, minute
        // 62%60=2 and second 3725-3600-120=5, "01:02:05".
        if (seconds <= 0) {
            return "00:00";
        } else {
            minute = (int)seconds / 60;
            if (minute < 60) {
                second = (int)seconds % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // More than 99 hours, that is 360000 seconds or more, shows as the cap "99:59:59".
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = (int) (seconds - hour * 3600 - minute * 60);
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 with a leading zero; other values, including negatives and numbers over 99,
        // are written as they are.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }


    // 判断代码必须按照时间的先后顺序排列
    public static String getConversationTimeString(long time) {
        // 传递的时间戳小于 1 的时候返回空字符串
        if (time < 1) {
            return "";
        }

        // 今天
        // time 为秒，乘以 1000 转为毫秒

        Calendar calendar = Calendar.getInstance();
        // Each boundary below is a Calendar for the current time with hour, minute and millisecond
        // set to 0, moved back 0, 1 or 2 days.
        calendar.setTimeInMillis(time * 1000);
        Date conversationDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // 获取今日 00:00
        Calendar todayDate = Calendar.getInstance();
        todayDate.set(Calendar.HOUR_OF_DAY, 0);
        todayDate.set(Calendar.MINUTE, 0);
        todayDate.set(Calendar.MILLISECOND, 0);
        if (calendar.after(todayDate)) { // 如果消息是在今天00:00之后，那么就只显示小时分钟
            return sdf.format(conversationDate);
        }

        // 昨天
        Calendar yesTodayDate = Calendar.getInstance();
        yesTodayDate.add(Calendar.DAY_OF_MONTH, -1);// 获取昨日00:00
        yesTodayDate.set(Calendar.HOUR_OF_DAY, 0);
        yesTodayDate.set(Calendar.MINUTE, 0);
        yesTodayDate.set(Calendar.MILLISECOND, 0);

        // 前天
        Calendar qianTianDate = Calendar.getInstance();
        qianTianDate.add(Calendar.DAY_OF_MONTH, -2);// 获取前天
        qianTianDate.set(Calendar.HOUR_OF_DAY, 0);
        qianTianDate.set(Calendar.MINUTE, 0);
        qianTianDate.set(Calendar.MILLISECOND, 0);
        // Example: a time three days back is before both older boundaries and gets "MM-dd". One
        // from the evening two days back passes this test but is before yesterday's boundary, so
        // it gets "前天". Anything left is "昨天".
        if (calendar.before(qianTianDate)) { // 如果消息是前天之前的(两天以前)，就显示月和日	 例如: 12-27  10-03  05-04
            SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd", Locale.CHINA);
            return monthDay.format(conversationDate);
        }
        if (calendar.before(yesTodayDate)) { // 如果消息是前天,就显示前天
            return "前天";
        }
        return "昨天"; // 如果消息是昨天,就显示昨天
    }

    // 判断代码必须按照时间的先后顺序排列
    public static String getChatTimeString(long time) {
        // 今天
        // time 为秒，乘以 1000 转为毫秒

        Calendar calendar = Calendar.getInstance();
        // Unlike getConversationTimeString, this has no guard for small values, so 0 is formatted
        // as an old time with "MM-dd HH:mm". It uses the same three boundaries, and every label
        // carries the HH:mm time.
        calendar.setTimeInMillis(time * 1000);
        Date conversationDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // 获取今日 00:00
        Calendar todayDate = Calendar.getInstance();
        todayDate.set(Calendar.HOUR_OF_DAY, 0);
        todayDate.set(Calendar.MINUTE, 0);
        todayDate.set(Calendar.MILLISECOND, 0);
        if (calendar.after(todayDate)) { // 如果消息是在今天00:00之后，那么就只显示小时分钟
            return sdf.format(conversationDate);
        }

        // 昨天
        Calendar yesTodayDate = Calendar.getInstance();
        yesTodayDate.add(Calendar.DAY_OF_MONTH, -1);// 获取昨日00:00
        yesTodayDate.set(Calendar.HOUR_OF_DAY, 0);
        yesTodayDate.set(Calendar.MINUTE, 0);
        yesTodayDate.set(Calendar.MILLISECOND, 0);

        // 前天
        Calendar qianTianDate = Calendar.getInstance();
        qianTianDate.add(Calendar.DAY_OF_MONTH, -2);// 获取前天
        qianTianDate.set(Calendar.HOUR_OF_DAY, 0);
        qianTianDate.set(Calendar.MINUTE, 0);
        qianTianDate.set(Calendar.MILLISECOND, 0);
        if (calendar.before(qianTianDate)) { // 如果消息是前天之前的(两天以前)，就显示月日和时间

            SimpleDateFormat monthDayHourAndMinute = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            return monthDayHourAndMinute.format(conversationDate);
        }
        if (calendar.before(yesTodayDate)) { // 如果消息是前天,就显示前天
            return "前天 " + sdf.format(conversationDate);
        }
        return "昨天 " + sdf.format(conversationDate); // 如果消息是昨天,就显示昨天
    }
}
