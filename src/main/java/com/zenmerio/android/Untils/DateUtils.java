/*
 * Formats and measures order times from strings in the server's date form. millis parses with a
 * new SimpleDateFormat on each call, so no formatter is shared between threads. The minute helpers
 * subtract epoch milliseconds and divide by 60000.
 */
package com.zenmerio.android.Untils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具；服务端日期格式为 yyyy-MM-dd HH:mm:ss。
 */
public class DateUtils {

    /** 当前毫秒时间戳 */
    public static String getCurTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** 订单列表显示：日期和 HH:mm 用 separator 连接，例："2020-08-04 10:30" */
    public static String getCreateTime(String date, String separator) {
        String[] parts = date.trim().split("\\s+");
        // Without a whitespace-separated time part, the input is returned as is.
        if (parts.length < 2) {
            return date;
        }
        // Keeps HH:mm from a time such as 10:30:15; times of five characters or fewer pass
        // unchanged.
        String time = parts[1].length() > 5 ? parts[1].substring(0, 5) : parts[1];
        return parts[0] + separator + time;
    }

    /** 已等待时长，例："5分钟"、"1小时5分钟" */
    public static String timeUp(String createDate) {
        // Clamps future creation times to 0 and truncates fractions: 125.7 minutes becomes 125,
        // shown as 2小时5分钟.
        long minutes = Math.max(0, (long) timeUsed(createDate));
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /** 下单至今的分钟数 */
    public static double timeUsed(String createDate) {
        return (System.currentTimeMillis() - millis(createDate)) / 60000.0;
    }

    /** 下单到上门时间的分钟数 */
    public static double timeCat(String createDate, String visitDate) {
        return (millis(visitDate) - millis(createDate)) / 60000.0;
    }

    /** 解析失败时按当前时间算 */
    private static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
