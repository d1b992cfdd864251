/*
 * Converts dp and sp to pixels, and measures text width and the spans between date strings. A null
 * date argument to daysBetween, minutesBetween, millisBetweenTimes, millisBetweenDates or
 * formatDuration is replaced by the current time, formatted by formatTimestamp. On a parse failure
 * the String methods return "" and the Long methods return null.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.TypedValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class ConvertUtils {

    /**
     * Uses the system display metrics rather than a Context, and the cast truncates, so 1.5 dp at
     * density 1.0 gives 1 px.
     */
    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The result is an absolute whole number of days, cut down by integer division. A span of 47
     * hours gives "1", whichever date comes first. The current-time default carries a time part,
     * but the date-only parse reads only the leading yyyy-MM-dd and ignores the rest.
     */
    public static String daysBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long timestamp = System.currentTimeMillis();
        if(smdate==null){
            smdate = formatTimestamp(timestamp);
        }
        if(bdate==null){
            bdate = formatTimestamp(timestamp);
        }
        Date startdate = null;
        Date endDate = null;
        try {
            startdate = sdf.parse(smdate);
            endDate = sdf.parse(bdate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        long time1 = startdate.getTime();
        long time2 = endDate.getTime();
        long days = 0L;
        if (time1 < time2) {
            days = (time2 - time1) / (1000 * 60 * 60 * 24);
        } else {
            days = (time1 - time2) / (1000 * 60 * 60 * 24);
        }

        if (days == 0L) {
            return "0";
        }
        return days + "";
    }



    /**
     * 获取两个时间的分钟数
     */
    public static String minutesBetween(String smdate, String bdate) {
        // Same absolute, truncated approach as daysBetween, but in whole minutes. A gap of 119
        // seconds gives "1".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = System.currentTimeMillis();
        if(smdate==null){
            smdate = formatTimestamp(timestamp);
        }
        if(bdate==null){
            bdate = formatTimestamp(timestamp);
        }
        Date startdate = null;
        Date endDate = null;
        try {
            startdate = sdf.parse(smdate);
            endDate = sdf.parse(bdate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        long time1 = startdate.getTime();
        long time2 = endDate.getTime();
        long minutes = 0L;
        if (time1 < time2) {
            minutes = (time2 - time1) / (1000 * 60);
        } else {
            minutes = (time1 - time2) / (1000 * 60);
        }

        if (minutes == 0L) {
            return "0";
        }
        return minutes + "";
    }

    /**
     * Produces the yyyy-MM-dd HH:mm:ss text that every null-date default in this class is built
     * from.
     */
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(timestamp));
    }

    /**
     * 计算中英文数目
     */
    public static double chineseLength(String text) {
        // Each UTF-16 unit is weighed on its own: a character in the range 4E00 to 9FA5 counts 1,
        // anything else counts 0.5, and the total is rounded up. "ab中" gives 2.0 and "a中" gives
        // 1.5, rounded up to 2.0.
        double count = 0.0;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            String a = text.substring(i, i + 1);
            if (a.matches("[\\u4e00-\\u9fa5]")) {  //中文字符为1.0
                count = count + 1;
            } else {   //英文字符为0.5
                count = count + 0.5;
            }
        }
        return Math.ceil(count);
    }

    /**
     * 分钟差(适用于临近时间)
     */
    @SuppressLint("SimpleDateFormat")
    public static String minutesDiffText(String startTime, String endTime) {
        // Signed, unlike minutesBetween: an end before the start gives a negative number. Long
        // division truncates toward zero, so minus 90 seconds gives "-1". Only ParseException is
        // caught, and neither argument gets a default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date sdDate = null;
        try {
            sdDate = sdf.parse(startTime);
            Date lastParsedDate = sdf.parse(endTime);
            long time2 = lastParsedDate.getTime() - sdDate.getTime();
            return "" + (time2 / 60000);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 毫秒差值
     */
    public static Long millisBetweenTimes(String sm, String endTime) {
        // Signed difference end minus start in milliseconds. Both strings must carry a time part,
        // or parsing fails and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = System.currentTimeMillis();
        if(sm==null){
            sm = formatTimestamp(timestamp);
        }
        if(endTime==null){
            endTime = formatTimestamp(timestamp);
        }
        Date smd = null, edt = null;
        try {
            smd = sdf.parse(sm);
            edt = sdf.parse(endTime);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        long time2 = edt.getTime() - smd.getTime();
        return time2;
    }

    /**
     * 毫秒差值
     */
    public static Long millisBetweenDates(String sm, String endDate){
        // Parses only the date part, so any time of day is ignored. Two strings on the same day
        // give 0, and the next day gives 86,400,000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long timestamp = System.currentTimeMillis();
        if(sm==null){
            sm = formatTimestamp(timestamp);
        }
        if(endDate==null){
            endDate = formatTimestamp(timestamp);
        }
        Date smD = null, edD = null;
        try {
            smD = sdf.parse(sm);
            edD = sdf.parse(endDate);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        long time2 = edD.getTime() - smD.getTime();
        return time2;
    }

    /**
     * 格式化时间差
     */
    public static String formatDuration(String childDate, String parentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startdate = null;
        Date endDate = null;
        long timestamp = System.currentTimeMillis();
        if(childDate==null){
            childDate = formatTimestamp(timestamp);
        }
        if(parentDate==null){
            parentDate = formatTimestamp(timestamp);
        }
        try {
            startdate = sdf.parse(childDate);
            endDate = sdf.parse(parentDate);
            long diff = endDate.getTime() - startdate.getTime();// 这样得到的差值是毫秒级别
            if (diff < 0) {
                diff = startdate.getTime() - endDate.getTime();
            }
            // The absolute difference is split into days, leftover hours and leftover minutes. For
            // 93,900,000 ms: days = 1, hours = 26 − 24 = 2, minutes = 1565 − (1440 + 120) = 5,
            // giving "1天2时5分". With zero days the day part is dropped, and with zero hours as well
            // only "5分" is left.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = ((diff / (1000 * 60)) - ((days * 24 * 60) + (hours * 60)));
            long second = diff / (1000);
            if (days <= 0) {
                String result = hours + "时" + minutes + "分";
                if (hours <= 0) {
                    result = minutes + "分";
                }
                return result;
            }
            return days + "天" + hours + "时" + minutes + "分";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

}
