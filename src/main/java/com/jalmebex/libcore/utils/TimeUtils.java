/*
 * Converts between timestamps, date strings in several patterns and durations, mostly producing
 * Chinese-labelled display text. Timestamps arrive as strings or longs: many methods treat a value
 * longer than ten characters as milliseconds and anything shorter as seconds, while others always
 * read it as milliseconds. No static state is held, since formatters and calendars are either
 * created per call or passed in by the caller, so calls need no order. Failure handling differs by
 * method: some return an empty string, the input itself or 0, and others throw.
 */
package com.jalmebex.libcore.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    // 秒级时间戳转换为 yyyyMMdd
    public static String convertSecondsToDateString(long seconds) {
        // Multiplying by 1000L turns seconds into the milliseconds that Date expects, and the date
        // is rendered in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return dateFormat.format(new java.util.Date(seconds * 1000L));
    }

    public static String dateToStampToText(String s) {
        DateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // The string is read as milliseconds with no seconds detection; a null or non-numeric
        // string throws NumberFormatException from the Long constructor.
        long carLong = new Long(s);
        String time = formatter.format(new java.util.Date(carLong));
        return time;
    }

    /**
     * 秒数转换为 年月天小时分钟, 不足一分钟按一分钟计, 一年按365天, 一月按30天
     */
    public static String formatSecondsToYMDHM(long seconds) {
        if (seconds <= 0) {
            return "1分钟";
        }
        // Adding 59 before the integer division rounds any partial minute up, e.g. 61 s gives
        // (61+59)/60 = 2 minutes and 3661 s gives 62 minutes, which becomes "1小时2分钟".
        long totalMinutes = (seconds + 59) / 60;
        long minutes = totalMinutes % 60;
        long totalHours = totalMinutes / 60;
        long hours = totalHours % 24;
        long totalDays = totalHours / 24;
        // Years and 30-day months are taken from whole days only, so the leftover days never
        // exceed 29.
        long years = totalDays / 365;
        long restDays = totalDays % 365;
        long months = restDays / 30;
        long days = restDays % 30;
        StringBuilder sb = new StringBuilder();
        if (years > 0) {
            sb.append(years);
            sb.append("年");
        }
        if (months > 0) {
            sb.append(months);
            sb.append("月");
        }
        if (days > 0) {
            sb.append(days);
            sb.append("天");
        }
        if (hours > 0) {
            sb.append(hours);
            sb.append("小时");
        }
        // The length check makes sure the result still carries a minute part, even "0分钟", when no
        // larger unit was written.
        if (minutes > 0 || sb.length() == 0) {
            sb.append(minutes);
            sb.append("分钟");
        }
        return sb.toString();
    }

    public static String get24HourTimeFromSeconds(int totalSecond) {
        // The input is clamped to 0..86399 and the seconds are dropped from the output, e.g. 90000
        // clamps to 86399 and gives "23:59".
        int second = Math.max(0, Math.min(totalSecond, 3600*24-1));
        return String.format(Locale.getDefault(), "%02d:%02d", second/3600,(second % 3600)/60);
    }

    public static long getDataLong(String dataStr) {
        if (UIUtils.isEmpty(dataStr)) {
            return 0;
        }
        @SuppressLint("SimpleDateFormat")
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date d = null;
        try {
            d = formatter.parse(dataStr);
            // The result is the epoch milliseconds of local midnight on that day; 0 is returned
            // both for empty input and for an unparseable string.
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getDataText(String dataStr) {
        if (UIUtils.isEmpty(dataStr)) {
            return "";
        }
        @SuppressLint("SimpleDateFormat")
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date d = null;
        // The single-letter M and d patterns print month and day without leading zeros.
        DateFormat formatter2 = new SimpleDateFormat("yyyy年M月d日");
        try {
            d = formatter.parse(dataStr);
            String result = formatter2.format(d);
            return result;
        } catch (ParseException e) {
        }
        return "";
    }

    public static String getDataText3(String dataStr) {
        // Empty or "0" input is replaced with today's date and formatted recursively; this ends
        // after one step because getTime never returns empty or "0". A null argument throws,
        // because trim is called before the check.
        if (UIUtils.isEmpty(dataStr.trim()) || dataStr.trim().equals("0")) {
            return getDataText3(getTime());
        } else {
            @SuppressLint("SimpleDateFormat")
            DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date d = null;
            DateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd号");
            try {
                d = formatter.parse(dataStr);
                String result = formatter2.format(d);
                // The first five characters are the four-digit year and 年, so only the zero-padded
                // month and day with 号 remain.
                return result.substring(5);
            } catch (ParseException e) {
            }
            return "";
        }
    }

    public static String getDataTextMouthDay(String dataStr) {
        if (UIUtils.isEmpty(dataStr)) {
            return "";
        }
        @SuppressLint("SimpleDateFormat")
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date d = null;
        DateFormat formatter2 = new SimpleDateFormat("yyyy年M月d日");
        try {
            d = formatter.parse(dataStr);
            String result = formatter2.format(d);

            // The substring strips the four-digit year and 年, leaving the unpadded month and day.
            if (result.length() > 5) {
                result = result.substring(5, result.length());
            }
            return result;
        } catch (ParseException e) {
        }
        return "";
    }

    public static String getDataTextMouthDayTwo(String dataStr){
        try {
            DateFormat formatter = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
            // Any failure, including null or badly formatted input, is swallowed and the original
            // string is returned unchanged.
            return new SimpleDateFormat("yyyy/MM/dd",Locale.getDefault()).format(formatter.parse(dataStr));
        } catch (Exception e) {
        }
        return dataStr;
    }

    /**
     *
     * @param time “8:00:01” 或者"08:00:01"
     */
    public static int getHMSToSeconds(String time){
        if (time==null){
            return 0;
        }
        // All whitespace is removed first, so " 8 : 00 " parses the same as "8:00".
        time = time.replaceAll("\\s","");
        if (time.isEmpty()){
            return 0;
        }
        // Only H:M or H:M:S is accepted; any other field count, or a non-integer field, yields 0.
        String[] timeArr = time.split(":");
        if (timeArr.length<2 || timeArr.length>3){
            return 0;
        }
        int h,m,s;
        try {
            h = Integer.parseInt(timeArr[0]);
            m = Integer.parseInt(timeArr[1]);
            if (timeArr.length==3){
                s = Integer.parseInt(timeArr[2]);
            }else {
                s = 0;
            }
        }catch (NumberFormatException e){
            return 0;
        }
        // E.g. "8:00:01" gives 8*3600 + 0*60 + 1 = 28801, and "1:30" gives 5400.
        return h*3600+m*60+s;
    }

    public static String getNextDay(Date time, SimpleDateFormat sdf) {

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(time);
        // Calendar.add rolls the month and year over, so the last day of a month moves to the
        // first of the next.
        calendar.add(Calendar.DATE, 1);
        time = calendar.getTime();

        return sdf.format(time);
    }

    public static String stampToTime(String s) {
        if (UIUtils.isEmpty(s)) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // The value is read as milliseconds only; non-numeric input throws NumberFormatException.
        long carLong = new Long(s);
        String time = formatter.format(new java.util.Date(carLong));
        return time;

    } // stampToTime()

    /**
     * 获取当前日期 yyyyMMdd
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime() {
        java.util.Date date = new java.util.Date();
        // The date is taken from the device clock in the default time zone.
        DateFormat formatter2 = new SimpleDateFormat("yyyyMMdd");
        String dd = formatter2.format(date);
        return dd;
    }

    public static String getWeekByData(String s) {
        return getWeekByDataByDataFormat(s, "yyyyMMdd");
    }

    public static String getWeekByDataByDataFormat(String s,String dataFormat) {
        String week = "";
        DateFormat formatter = new SimpleDateFormat(dataFormat);
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            date = formatter.parse(s);
            // If parsing fails, the calendar keeps the current time, so the weekday of today is
            // returned instead.
            calendar.setTime(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and exactly one of these
        // branches matches.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "周天";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "周一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "周二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "周三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "周四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "周五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "周六";
        }
        return week;
    }
    public static int getWeekIndexByDataFormat(String s,String dataFormat){
        int week = 1;
        DateFormat formatter = new SimpleDateFormat(dataFormat);
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            date = formatter.parse(s);
            calendar.setTime(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // The Calendar constants are remapped so that Monday is 1 and Sunday is 7; if parsing
        // fails, today's weekday is used.
        switch (calendar.get(Calendar.DAY_OF_WEEK)){
            case Calendar.WEDNESDAY:
                week = 3;
                break;
            case Calendar.TUESDAY:
                week = 2;
                break;
            case Calendar.MONDAY:
                week = 1;
                break;
            case Calendar.SUNDAY:
                week = 7;
                break;
            case Calendar.SATURDAY:
                week = 6;
                break;
            case Calendar.FRIDAY:
                week = 5;
                break;
            case Calendar.THURSDAY:
                week = 4;
                break;
        }
        return week;
    }
    public static String stampToDateThree(String s) {
        if (UIUtils.isEmpty(s)) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // The string is treated as milliseconds; a non-numeric value throws NumberFormatException.
        long carLong = new Long(s);
        String time = formatter.format(new java.util.Date(carLong));
        return time;

    }

    public static String longTimeToFormat(String stamp, String format) {
        if (UIUtils.isEmpty(stamp)||UIUtils.isEmpty(format)) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat(format);
        long carLong;
        try {
            // A 13-digit millisecond stamp is used as is, while a 10-digit second stamp is
            // multiplied by 1000.
            if (stamp.length() > 10) {
                carLong = Long.parseLong(stamp);
            } else {
                carLong = Long.parseLong(stamp)*1000L;
            }
            String time = formatter.format(new java.util.Date(carLong));
            return time;

        } catch (Exception e) {
            // A non-numeric stamp is rethrown as an unchecked RuntimeException wrapping the parse
            // error.
            throw new RuntimeException(e);
        }
    }

    public static String timeFormatToFormat(String time, String formatStart, String formatEnd) {

        if (UIUtils.isEmpty(time) || UIUtils.isEmpty(formatStart) || UIUtils.isEmpty(formatEnd)) {
            return "";
        }

        SimpleDateFormat formatter1 = new SimpleDateFormat(formatStart);
        DateFormat formatter2 = new SimpleDateFormat(formatEnd);

        try {
            // The time is parsed with the source pattern and printed with the target pattern; a
            // parse failure yields an empty string.
            Date date = formatter1.parse(time);
            return formatter2.format(date);
        } catch (ParseException e) {
            return "";
        }
    }


    public static String stampToDateTwo(String s) {
        if (UIUtils.isEmpty(s)) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // Produces the same output as stampToDateThree, with the value read as milliseconds.
        long carLong = new Long(s);
        String time = formatter.format(new java.util.Date(carLong));
        return time;

    } // stampToDateTwo()

    public static String stampToDateDailyTwo(String s) {
        try {
            if (UIUtils.isEmpty(s)) {
                return "";
            }
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long carLong;
            try {

                if (s.length() > 10) {
                    carLong = Long.parseLong(s);
                } else {
                    carLong = Long.parseLong(s)*1000L;
                }
            } catch (Exception e) {
                // This RuntimeException is caught by the outer handler, so non-numeric input is
                // returned unchanged instead of throwing.
                throw new RuntimeException(e);
            }
            String time = formatter.format(new java.util.Date(carLong));
            return time;
        } catch (RuntimeException e) {
        }

        return s;

    }

    public static String stampToDate3(String s) {
        if (UIUtils.isEmpty(s)) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        long carLong;
        try {
            if (s.length() > 10) {
                carLong = Long.parseLong(s);
            } else {
                carLong = Long.parseLong(s)*1000L;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String time = formatter.format(new java.util.Date(carLong));
        return time;

    }

    public static String stampToDateCus(String s) {
        // Strings shorter than ten characters are rejected with an empty result, so only full
        // second or millisecond stamps are formatted.
        if (UIUtils.isEmpty(s)||s.length()<10) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long carLong;
        try {
            if (s.length() > 10) {
                carLong = Long.parseLong(s);
            } else {
                carLong = Long.parseLong(s)*1000L;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String time = formatter.format(new java.util.Date(carLong));
        return time;

    }

    public static String stampToDateSf(long carLong) {
        if (UIUtils.isEmpty(carLong)) {
            return "";
        }
        // The long is turned into its decimal string so that the digit-count rule can pick between
        // seconds and milliseconds.
        String s = carLong + "";
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long carLong1;
        try {
            if (s.length() > 10) {
                carLong1 = Long.parseLong(s);
            } else {
                carLong1 = Long.parseLong(s)*1000L;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String time = formatter.format(new java.util.Date(carLong1));
        return time;

    }

    /**
     * 显示当前日期下的名日期
     */
    public static ArrayList<String> getAllDatesOfMonth(Date date,
                                                       SimpleDateFormat matter) {
        ArrayList<String> arr = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 设为本月第一天
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DATE));
        // 获得本月天数
        int monthCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The loop walks from day 1 to the month's actual length, so February yields 28 or 29
        // entries and each keeps the input's time of day.
        for (int i = 1; i <= monthCount; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i);
            arr.add(matter.format(cal.getTime()));
        }
        return arr;
    }

    public static ArrayList<String> getAllDatesOfPreviousMonth(Date date,
                                                               SimpleDateFormat matter) {
        ArrayList<String> arr = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // Stepping back one month may clamp the day, e.g. a 31st becomes the month's last day, but
        // the day is reset to 1 right after, so no day is skipped.
        cal.setTime(date);
        // 获得上月
        cal.add(Calendar.MONTH, -1);
        // 设为上月第一天
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DATE));
        // 获得上月天数
        int mounthCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= mounthCount; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i);
            arr.add(matter.format(cal.getTime()));
        }
        return arr;
    }

    public static String getCurrentDateString() {
        final long timestamp = System.currentTimeMillis();
        // Gives the same yyyyMMdd text as getTime, but with the default locale passed explicitly.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        final String dateString = dateFormat.format(new java.util.Date(timestamp));
        return dateString;
    }

    public static String getPreviousDay(Date date, SimpleDateFormat matter) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Subtracting a day rolls back across month and year boundaries.
        calendar.add(Calendar.DATE, -1);
        date = calendar.getTime();
        return matter.format(date);
    }

    public static long stringToTimestamp(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // Any failure, including a null time or a mismatched pattern, is printed and reported
            // as 0.
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 分秒
    public static String getSecondsToMMSS(int seconds) {
        // Negative input counts as 0 and minutes are not capped at 59, e.g. 3725 gives "62:05".
        int minutes = Math.max(0, seconds) / 60;
        int second  = Math.max(0, seconds) % 60;
        return String.format(Locale.getDefault(), "%02d:%02d",minutes, second);
    }
    public static String getSFMBySecond(int totalSecond) {
        if (totalSecond < 0)
            return "00:00:00";

        // Hours are not wrapped at 24, e.g. 90061 gives 25 h, 1 min and 1 s, printed as
        // "25:01:01".
        int hours = totalSecond / 3600;
        int minutes = totalSecond % 3600 / 60;
        int seconds = totalSecond % 60;

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours,minutes, seconds);
    }


    // 保留一位小数
    public static String getCusSFMTime(int dur) {
        long second = (long) dur;
        if (second >= 3600) { // hours
            // Hours keep one decimal, e.g. 5400 gives "1.5h"; String.format without a locale uses
            // the default locale's decimal separator.
            double hours = (double) second / 3600;
            return String.format("%.1fh", hours);
        } else if (second >= 60) { // minutes
            // Minutes are rounded up, e.g. 61 s gives 2min, while values under 60, including
            // negatives, are printed as raw seconds.
            return (second + 59) / 60 + "min";
        } else { // second
            return second + "s";
        }
    }

    public static String getCusSFTime(int dur) {
        return formatLongTime((long) dur);
    }

    private static String formatLongTime(Long second) {
        // Minutes are truncated and leftover seconds are dropped once there is at least an hour,
        // e.g. 3720 gives "1h2min" and 3600 gives "1h".
        int m = (int) (second % 3600 / 60);
        int h = (int) (second / 3600);
        if (h > 0)
            if (m > 0)
                return (h + "h" + m + "min");
            else
                return h + "h";
        // The strict comparison sends exactly 60 seconds to the seconds branch, which gives "60s".
        if (second > 60)
            return second/60 + "min";
        else
            return second + "s";
    }

    //  从秒数转换到小时
    public static String secondsToHours(int duration) {
        // E.g. 5400 gives "1.5"; the output uses the default locale's decimal separator.
        return String.format("%.1f", (double) duration / 3600);
    }

    /**
     * 根据两个时间(秒)之差格式化时长, 如2小时32分钟
     */
    public static String getTLTime(long time, long time2) {
        if (UIUtils.isEmpty(time) || UIUtils.isEmpty(time2)) {
            return "未知";
        }
        long rzs;
        try {
            // The absolute difference makes the argument order irrelevant.
            rzs = Math.abs(time2 - time);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // E.g. a difference of 9120 gives 2 hours and 1920/60 = 32 minutes; exactly 60 seconds
        // falls through to "60秒".
        if (rzs >= 60 * 60) {
            long h = rzs / 3600;
            long m = rzs % 3600 / 60;
            if (m > 0)
                return h + "小时" + m + "分钟";
            else
                return h + "小时";
        } else if (rzs > 60) {
            return rzs / 60 + "分钟";
        } else {
            return rzs + "秒";
        }

    }

    /**
     * 根据秒数格式化时长, 如2小时32分钟
     */
    public static String getTLTimeSecond(String time) {
        if (UIUtils.isEmpty(time)) {
            return "未知";
        }
        long rzs;
        try {
            // The string must be a whole number of seconds, and its sign is dropped; non-numeric
            // input is rethrown as RuntimeException.
            rzs = Math.abs(Long.parseLong(time));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (rzs >= 60 * 60) {
            long h = rzs / 3600;
            long m = rzs % 3600 / 60;
            if (m > 0)
                return h + "小时" + m + "分钟";
            else
                return h + "小时";
        } else if (rzs > 60) {
            return rzs / 60 + "分钟";
        } else {
            return rzs + "秒";
        }
    }
    public static String getTLTimeSecondTwo(String time) {
        if (UIUtils.isEmpty(time)) {
            return "未知";
        }
        long rzs;
        try {
            rzs = Math.abs(Long.parseLong(time));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (rzs >= 60 * 60) {
            long h = rzs / 3600;
            long m = rzs % 3600 / 60;
            // This differs from getTLTimeSecond only in using "分" instead of "分钟" when hours are
            // present.
            if (m > 0)
                return h + "小时" + m + "分";
            else
                return h + "小时";
        } else if (rzs > 60) {
            return rzs / 60 + "分钟";
        } else {
            return rzs + "秒";
        }
    }

    public static String stampToMapZJSF(long s) {
        if (UIUtils.isEmpty(s)) {
            return "";
        }
        String strTime = s + "";
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long carLong;
        try {
            if (strTime.length() > 10) {
                carLong = Long.parseLong(strTime);
            } else {
                carLong = Long.parseLong(strTime)*1000l;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String time = formatter.format(new java.util.Date(carLong));
        // The formatted "yyyy-MM-dd HH:mm" text is 16 characters; removing the first ten and
        // trimming leaves just "HH:mm".
        if (time.length() > 10) {
            time = time.substring(10, time.length()).trim();
        }
        return time;
    }

    public static String stampToYearAndTime(String s) {
        if (UIUtils.isEmpty(s)) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        long carLong;
        try {
            if (s.length() > 10) {
                carLong = Long.parseLong(s);
            } else {
                carLong = Long.parseLong(s)*1000l;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        String time = formatter.format(new java.util.Date(carLong));
        return time;
    }

    /**
     * Uses the same seconds-or-milliseconds rule by digit count and returns the date as
     * yyyy-MM-dd.
     */
    public static String stampToMapZJDay(String strTime) {
        if (UIUtils.isEmpty(strTime)) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long carLong;
        try {
            if (strTime.length() > 10) {
                carLong = Long.parseLong(strTime);
            } else {
                carLong = Long.parseLong(strTime)*1000l;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String time = formatter.format(new java.util.Date(carLong));
        if (time.length() > 10) {
            time = time.substring(10, time.length()).trim();
        }

        return time;

    }

    public static String stampToMapZJDay(long carLong) {
        if (UIUtils.isEmpty(carLong)) {
            return "";
        }
        // The long is rendered as text so that its digit count decides whether it is multiplied by
        // 1000; the parameter is then reused for the millisecond value.
        String strTime = carLong + "";
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (strTime.length() > 10) {
                carLong = Long.parseLong(strTime);
            } else {
                carLong = Long.parseLong(strTime)*1000l;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String time = formatter.format(new java.util.Date(carLong));
        if (time.length() > 10) {
            time = time.substring(10, time.length()).trim();
        }
        return time;

    }

    public static String stampToMapZJDate(String s) {
        if (UIUtils.isEmpty(s)) {
            return "";
        }
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // Read as milliseconds only; non-numeric input throws NumberFormatException.
        long carLong = new Long(s);
        String time = formatter.format(new java.util.Date(carLong));

        return time;

    }

    public static String stampHour(String s) {
        if (UIUtils.isEmpty(s)) {
            return "0";
        }
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd HH");
        long carLong = new Long(s);
        String time = formatter.format(new java.util.Date(carLong));
        // The last two characters are the zero-padded hour, "00" to "23", whereas empty input
        // returns the single character "0".
        return time.substring(time.length() - 2);
    } // stampHour()

    public static String stampToDataThree(String timeStr) {
        try {
            if (UIUtils.isEmpty(timeStr)) {
                return "";
            }
            // No year is printed; if the value is not numeric, the outer catch returns the input
            // string unchanged.
            DateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
            long carLong;
            try {
                if (timeStr.length() > 10) {
                    carLong = Long.parseLong(timeStr);
                } else {
                    carLong = Long.parseLong(timeStr)*1000l;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            String time = formatter.format(new java.util.Date(carLong));

            return time;
        } catch (RuntimeException e) {

        }
        return timeStr;

    }

}
