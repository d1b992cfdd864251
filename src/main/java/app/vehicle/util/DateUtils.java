/*
 * Static helpers that parse date strings and return the gap between them in days, minutes or
 * milliseconds, or as day-hour-minute text, plus a width estimate for mixed Chinese and other
 * text. Each method builds its own SimpleDateFormat instead of sharing one, because that class is
 * not thread-safe. A null argument is replaced by the current time as produced by formatDateTime.
 * All parsing and formatting use the device's default time zone.
 */
package app.vehicle.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The class DateUtils.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * 计算两个日期之间相差的天数 获取时间差
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @return 相差天数的字符串
     */
    public static String daysBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long timeMillis = System.currentTimeMillis();
        if (smdate == null) {
            // The substituted value carries a time part; parse(String) reads from the start and
            // ignores trailing text, so the date-only pattern still accepts it.
            smdate = formatDateTime(timeMillis);
        }
        if (bdate == null) {
            bdate = formatDateTime(timeMillis);
        }
        Date sd = null, bd = null;
        try {
            sd = sdf.parse(smdate);
            bd = sdf.parse(bdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unparseable string leaves sd or bd null, so getTime here throws NullPointerException.
        long time1 = sd.getTime();
        long time2 = bd.getTime();
        long diff = time1 < time2 ? time2 - time1 : time1 - time2;
        // The absolute gap is floored to whole 24-hour days: 36 hours gives "1".
        long days = diff / (1000 * 60 * 60 * 24);
        if (days != 0) {
            return days + "";
        }
        return "0";
    }

    /**
     * 计算两个时间之间相差的分钟数 获取时间差
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @return 相差分钟数的字符串
     */
    public static String minutesBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeMillis = System.currentTimeMillis();
        if (smdate == null) {
            smdate = formatDateTime(timeMillis);
        }
        if (bdate == null) {
            bdate = formatDateTime(timeMillis);
        }
        Date sd = null, bd = null;
        try {
            sd = sdf.parse(smdate);
            bd = sdf.parse(bdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time1 = sd.getTime();
        long time2 = bd.getTime();
        long diff = time1 < time2 ? time2 - time1 : time1 - time2;
        // The absolute gap is floored to whole minutes: 90 seconds gives "1", and anything under
        // 60 seconds gives "0".
        long minutes = diff / (1000 * 60);
        if (minutes != 0) {
            return minutes + "";
        }
        return "0";
    }

    /**
     * 算取字符串的长度 ，根据中英文，数字占用宽度不同 计算该字段在textview上完全显示的宽度
     *
     * @param str the str
     * @return 向上取整后的宽度
     */
    public static double getStringWidth(String str) {
        // Each UTF-16 unit in U+4E00 to U+9FA5 counts 1 and anything else counts 0.5, then the
        // total rounds up: "a中" sums to 1.5 and returns 2.0, while empty text returns 0.0.
        double valueLength = 0;
        // 进行统计计算
        for (int i = 0; i < str.length(); i++) {
            // 获取一个字符
            String temp = str.substring(i, i + 1);
            // 判断是否为中文字符
            if (temp.matches("[\u4E00-\u9FA5]")) {
                // 中文字符长度为1
                valueLength += 1;
            } else {
                // 其他字符长度为0.5
                valueLength += 0.5;
            }
        }
        // 进位取整
        return Math.ceil(valueLength);
    }

    /**
     * Millis between long.
     *
     * @param smdate the smdate
     * @param bdate  the bdate
     * @return the long
     */
    public static Long millisBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeMillis = System.currentTimeMillis();
        if (smdate == null) {
            smdate = formatDateTime(timeMillis);
        }
        if (bdate == null) {
            bdate = formatDateTime(timeMillis);
        }
        Date sd = null, bd = null;
        try {
            sd = sdf.parse(smdate);
            bd = sdf.parse(bdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is signed, unlike daysBetween: it is negative when bdate is earlier than
        // smdate.
        long diff = bd.getTime() - sd.getTime();
        return diff;
    }

    /**
     * Millis between dates long.
     *
     * @param smdate the smdate
     * @param bdate  the bdate
     * @return the long
     */
    public static Long millisBetweenDates(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long timeMillis = System.currentTimeMillis();
        if (smdate == null) {
            smdate = formatDateTime(timeMillis);
        }
        if (bdate == null) {
            bdate = formatDateTime(timeMillis);
        }
        Date sd = null, bd = null;
        try {
            sd = sdf.parse(smdate);
            bd = sdf.parse(bdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Date-only parsing drops the time, so two stamps on the same calendar day give 0.
        long diff = bd.getTime() - sd.getTime();
        return diff;
    }

    /**
     * 格式化减速报警，告警，报警，事故 时长字段
     *
     * @param smdate 开始时间
     * @param bdate  结束时间
     * @return 字符串 duration
     */
    public static String formatDuration(String smdate, String bdate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeMillis = System.currentTimeMillis();
        if (smdate == null) {
            smdate = formatDateTime(timeMillis);
        }
        if (bdate == null) {
            bdate = formatDateTime(timeMillis);
        }
        Date sd;
        Date bd;
        // The text stays empty if either string fails to parse, because the exception is caught
        // below and this value is returned.
        String durStr = "";
        try {
            sd = sdf.parse(smdate);
            bd = sdf.parse(bdate);
            long diff = bd.getTime() - sd.getTime();
            // The order of the arguments does not matter: a negative gap is flipped to positive.
            if (diff < 0) diff = sd.getTime() - bd.getTime();
            long timeserver = diff/1000;
            long day = diff/(24*60*60*1000);
            long hour = (diff/(60*60*1000)-day*24);
            // These are the days, remaining hours and remaining minutes, with seconds dropped; a
            // gap of 90,061,000 ms gives day 1, hour 1, min 1, shown as 1天1时1分.
            long min = ((diff/(60*1000))-day*24*60-hour*60);
            if (day > 0){
                durStr = day+"天"+hour+"时"+min+"分";
            } else {
                durStr = hour+"时"+min+"分";
                if (hour <= 0){
                    // Under an hour only minutes remain: 125 seconds gives 2分.
                    durStr = min+"分";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return durStr;
    }

    /**
     * Format date time string.
     *
     * @param ts the ts
     * @return the string
     */
    public static String formatDateTime(long ts) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The output uses the default time zone and the same pattern that minutesBetween,
        // millisBetween and formatDuration parse.
        return format.format(new Date(ts));
    }
}
