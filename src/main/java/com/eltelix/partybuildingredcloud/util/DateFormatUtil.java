/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a short Chinese display string that depends on
 * whether it falls today, yesterday or earlier, and separately pulls out the minute field; parse
 * failures are printed and yield an empty string or 0.
 */
package com.eltelix.partybuildingredcloud.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

    public static String getDate(String str_date) {

        StringBuffer sb = new StringBuffer();

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("hh:mm");
        SimpleDateFormat format3 = new SimpleDateFormat("MM月dd日");

        // Yesterday is a clone of now moved back one day of year, and Calendar rolls the year, so
        // on 1 January it lands on 31 December of the previous year; that is why year and day are
        // compared together.
        Calendar calendar_end = Calendar.getInstance();
        Calendar calendar_yesterday = (Calendar) calendar_end.clone();
        calendar_yesterday.add(Calendar.DAY_OF_YEAR, -1);
        try {
            Date date = format1.parse(str_date);
            Calendar calendar_start = Calendar.getInstance();
            calendar_start.setTime(date);

            String am_pm = getAm_PM(calendar_start.get(Calendar.AM_PM));

            // For example, a timestamp at 14:05 today gives the afternoon label plus the 12-hour
            // time 02:05, yesterday adds the yesterday prefix, and older dates are prefixed with
            // month and day.
            if (calendar_start.get(Calendar.YEAR) == calendar_end.get(Calendar.YEAR)
                    && calendar_start.get(Calendar.DAY_OF_YEAR) == calendar_end.get(Calendar.DAY_OF_YEAR)) {
                sb.append(am_pm);
                sb.append(format2.format(date));

            } else if(calendar_start.get(Calendar.YEAR) == calendar_yesterday.get(Calendar.YEAR)
                    && calendar_start.get(Calendar.DAY_OF_YEAR) == calendar_yesterday.get(Calendar.DAY_OF_YEAR)) {
                sb.append("昨天 ");
                sb.append(am_pm);
                sb.append(format2.format(date));
            } else {
                sb.append(format3.format(date));
                sb.append(am_pm);
                sb.append(format2.format(date));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    public static int getMinute(String str_date) {

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        int minute = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format1.parse(str_date));

            minute = calendar.get(Calendar.MINUTE);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return minute;
    }

    /**
     * Maps Calendar.AM or PM to the morning or afternoon label with a trailing space so the time
     * can be appended directly; any other value gives an empty label.
     */
    private static String getAm_PM(int am_pm) {
        String str = "";
        switch (am_pm) {
            case Calendar.AM :
                str = "上午 ";
                break;
            case Calendar.PM :
                str = "下午 ";
                break;
            default :
                str = "";
        }
        return str;
    }
}
