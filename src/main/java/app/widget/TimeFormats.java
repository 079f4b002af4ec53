/*
 * Formats timestamps and durations as short Chinese display text for the widget. Three shared
 * SimpleDateFormat instances are built once with the China locale. SimpleDateFormat keeps mutable
 * state while formatting, so each use locks the instance it formats with.
 */
package app.widget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TimeFormats {

    public static final SimpleDateFormat timeFormat;

    public static final SimpleDateFormat dateFormat;

    public static final SimpleDateFormat monthDayFormat;

    static {
        Locale locale = Locale.CHINA;
        timeFormat = new SimpleDateFormat("HH:mm", locale);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        monthDayFormat = new SimpleDateFormat("M月d日", locale);
    }

    public static String formatDate(long timestamp) {
        SimpleDateFormat fmt = dateFormat;
        String formatted;
        synchronized (fmt) {
            formatted = fmt.format(new Date(timestamp));
        }
        return formatted;
    }

    public static String formatTime(long timestamp) {
        // A timestamp of 0 or less means no time and gives an empty string.
        if (timestamp > 0) {
            SimpleDateFormat fmt = timeFormat;
            String formatted;
            synchronized (fmt) {
                formatted = fmt.format(new Date(timestamp));
            }
            return formatted;
        }
        return "";
    }

    public static String formatTimeAgo(long timestamp, long now) {
        if (timestamp <= 0) {
            return "";
        }
        // Integer division truncates at each step. For example, a gap of 150000 ms gives 150 s,
        // then 2 minutes, so the result is 2 followed by the minutes suffix. A timestamp later
        // than now gives negative seconds and the under-a-minute text.
        long seconds = (now - timestamp) / 1000;
        if (seconds < 60) {
            return "刚刚";
        }
        long minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        return (hours / 24) + "天前";
    }

    public static String formatMinutes(int totalMinutes) {
        // Example: 125 gives 2 hours and 5 minutes; 120 gives 2 hours with the minute part left
        // off; 0 or a negative value gives the zero text.
        if (totalMinutes <= 0) {
            return "0分";
        }
        if (totalMinutes < 60) {
            return totalMinutes + "分";
        }
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        return hours + "小时" + (minutes > 0 ? minutes + "分" : "");
    }
}
