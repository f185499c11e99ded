/*
 * Formats a post time relative to the current day, using the device's default time zone and
 * locale.
 */
package com.eltelix.partybuildingredcloud.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期显示工具
 */
public class DateUtils {

    /**
     * 格式化动态的发布时间：今天显示 "今天 HH:mm"，昨天显示 "昨天 HH:mm"，更早显示 "yyyy-MM-dd HH:mm"
     */
    public static String formatDateTime(Date date) {
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so 1 January becomes 31 December of
        // the prior year.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        String time = new SimpleDateFormat("HH:mm").format(date);
        if (isSameDay(target, today)) {
            return "今天 " + time;
        } else if (isSameDay(target, yesterday)) {
            return "昨天 " + time;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Day of year alone would match the same date in different years, hence the year check.
        // Future dates match neither day and fall through to the full format.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
