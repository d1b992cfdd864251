/*
 * Gathers assorted helpers: decimal formatting and trimming, strings for days or months before
 * now, spans between date strings, re-formatting of date strings, window dimming, and reading an
 * asset file as text. Every helper is static and stateless. Date methods build a new
 * SimpleDateFormat per call, and formatRange and formatRangeSameYear build their output from
 * toMonthDay and toDateString. Failures usually end up as "" or 0L, with the exception printed,
 * rather than being thrown.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.WindowManager;

import com.quamerel.fms.base.BaseApplication;

import app.storage.FileUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NumberTextFormatter {
    /**
     * 格式化数字：只保留一位小数点
     *
     * @param num 原始的数字
     * @return String
     */
    public static String formatOneDecimal(double num) {
        // DecimalFormat rounds half-even by default, so 0.25 becomes "0.2" while 1.26 becomes
        // "1.3".
        return new DecimalFormat("0.0").format(num);
    }

    public static String formatTwoDecimals(double num) {
        return new DecimalFormat("0.00").format(num);
    }

    public static String formatNoDecimal(double num) {
        // No fraction digits are kept and the same half-even rounding applies: 2.5 gives "2" and
        // 3.5 gives "4".
        return new DecimalFormat("#").format(num);
    }

    /**
     * 格式化null or Object to String
     */
    public static String nullToEmpty(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * 去掉末尾零
     */
    public static String trimTrailingZeros(String s) {
        // Trimming only happens when a dot appears after the first character. The anchored pattern
        // strips every trailing zero, so "12.500" becomes "12.5" and "3.00" becomes "3". "100" has
        // no dot and is left as is.
        if (s.indexOf(".") > 0) {
            // 去掉多余的0
            s = s.replaceAll("0+?$", "");
            // 如最后一位是.则去掉
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }


    /**
     * 获取当前日期
     *
     * @return yyyy-MM-dd
     */
    @SuppressLint("SimpleDateFormat")
    public static String today() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }


    /**
     * 获取前一天
     *
     * @return yyyy-MM-dd
     */
    @SuppressLint("SimpleDateFormat")
    public static String yesterday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add on DATE rolls into the previous month or year as needed, so the first of a
        // month gives the last day of the month before.
        calendar.add(Calendar.DATE, -1);//得到前一天
        return sdf.format(calendar.getTime());
    }


    @SuppressLint("SimpleDateFormat")
    public static String threeDaysAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -3);//得到前3天
        return sdf.format(calendar.getTime());
    }


    @SuppressLint("SimpleDateFormat")
    public static String sevenDaysAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -7);//得到前7天
        return sdf.format(calendar.getTime());
    }

    @SuppressLint("SimpleDateFormat")
    public static String sevenDaysAgoWithPattern(String pattern) {
        // An empty pattern falls back to full date-time. A null pattern is not handled and fails
        // on isEmpty.
        if(pattern.isEmpty()){
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -7);//得到前7天
        return sdf.format(calendar.getTime());
    }

    @SuppressLint("SimpleDateFormat")
    public static String thirtyDaysAgo(String type) {
        // The default pattern's "00:00:00" holds no pattern letters, so it is printed literally,
        // giving a midnight-looking string for the day 30 days back.
        if(type.isEmpty()){
            type = "yyyy-MM-dd 00:00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -30);//得到前30天
        return sdf.format(calendar.getTime());
    }


    @SuppressLint("SimpleDateFormat")
    public static String ninetyDaysAgo(String type) {
        if(type.isEmpty()){
            type = "yyyy-MM-dd 00:00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -90);//得到前90天
        return sdf.format(calendar.getTime());
    }


    @SuppressLint("SimpleDateFormat")
    public static String oneMonthAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add on MONTH clamps the day to the target month's length, so the 31st moves to
        // the 30th of a 30-day month.
        calendar.add(Calendar.MONTH, -1);//得到前一个月
        return sdf.format(calendar.getTime());
    }

    @SuppressLint("SimpleDateFormat")
    public static String threeMonthsAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -3);//得到前3个月
        return sdf.format(calendar.getTime());
    }


    @SuppressLint("SimpleDateFormat")
    public static String daysBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date sdDate = null;
        Date bdDate = null;
        try {
            sdDate = sdf.parse(smdate);
            bdDate = sdf.parse(bdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // Signed and truncated toward zero: an end one day before the start gives "-1". Time text
        // after the date is ignored by the date-only parse.
        long time2 = bdDate.getTime() - sdDate.getTime();
        return "" + (time2 / (1000 * 60 * 60 * 24));

    }

    @SuppressLint("SimpleDateFormat")
    public static Long millisBetween(String smdate, String bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date sdDate = null;
        Date bdDate = null;
        try {
            sdDate = sdf.parse(smdate);
            bdDate = sdf.parse(bdate);
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failure returns 0L, so callers cannot tell a failed parse from equal times.
            return 0L;
        }

        long time2 = bdDate.getTime() - sdDate.getTime();
        return time2;
    }

    /**
     * 按 fm 格式化日期
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date time, String fm) {
        // time must be non-null, and fm is used as given without any default.
        SimpleDateFormat displayFormat = new SimpleDateFormat(fm);
        String formatDate = displayFormat.format(time.getTime());
        return formatDate;
    }

    public static String formatDateWithPattern(Date time, String pattern) {
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        String validPattern = (pattern == null || pattern.isEmpty()
                ? "yyyy-MM-dd HH:mm:ss"
                : pattern);
        SimpleDateFormat fmt = new SimpleDateFormat(validPattern);
        return fmt.format(time);

    }

    /**
     * 改变窗口透明度
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Exactly 1 counts as fully opaque and removes the dimming behind the window. Any other
        // value turns dimming on.
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes object only takes effect once it is handed back to the window
        // here.
        activity.getWindow().setAttributes(lp);
    }

    public static String toDateString(String dateStr) {
        String retDateString = "";
        // 注意format的格式要与日期String的格式相匹配
        DateFormat beforFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // The input must be a full yyyy-MM-dd HH:mm:ss string. Otherwise the message is
            // printed and "" is returned, as in toMonthDay and toTime.
            Date date = beforFmt.parse(dateStr);
            String strDate = fmt.format(date);
            retDateString = strDate;
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return retDateString;
    }

    public static String toMonthDay(String dateStr) {
        String retDateString = "";
        // 注意format的格式要与日期String的格式相匹配
        DateFormat beforFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat fmt = new SimpleDateFormat("MM-dd");

        try {
            Date date = beforFmt.parse(dateStr);
            String strDate = fmt.format(date);
            retDateString = strDate;
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return retDateString;
    }

    public static String toMonthDayFromDate(String dateStr) {
        String retDateString = "";
        // 注意format的格式要与日期String的格式相匹配
        DateFormat beforFmt = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat fmt = new SimpleDateFormat("MM-dd");

        try {
            Date date = beforFmt.parse(dateStr);
            String strDate = fmt.format(date);
            retDateString = strDate;
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return retDateString;
    }

    public static String toTime(String dateStr) {
        String retDateString = "";
        // 注意format的格式要与日期String的格式相匹配
        DateFormat beforFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat fmt = new SimpleDateFormat("HH:mm");

        try {
            Date date = beforFmt.parse(dateStr);
            String strDate = fmt.format(date);
            retDateString = strDate;
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return retDateString;
    }

    public static String formatRange(String startDateStr, String endDateStr, String presentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy");
        try {
            // The "yyyy" parser reads only the leading year digits and ignores the rest of each
            // string. startDateStr is used only for this year check.
            Date startdate = sdf.parse(startDateStr);
            Date endDate = sdf.parse(endDateStr);
            String startYear = sdf.format(startdate);
            String endYear = sdf.format(endDate);
            // In the same year the result is end and present as "MM-dd-MM-dd". Otherwise both
            // strings are joined raw with "-". Either part can be empty if toMonthDay cannot parse
            // a full date-time.
            if (Integer.parseInt(startYear) == Integer.parseInt(endYear)) {
                return toMonthDay(endDateStr) + "-" + toMonthDay(presentTime);
            } else {
                return endDateStr + "-" + presentTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    public static String formatRangeSameYear(String startDateStr, String endDateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy");
        try {
            Date startdate = sdf.parse(startDateStr);
            Date endDate = sdf.parse(endDateStr);
            String startYear = sdf.format(startdate);
            String endYear = sdf.format(endDate);
            // Same year check as formatRange, but it returns only endDateStr, as MM-dd within the
            // year or as yyyy-MM-dd across years.
            if (Integer.parseInt(startYear) == Integer.parseInt(endYear)) {
                return toMonthDay(endDateStr);
            } else {
                return toDateString(endDateStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    @SuppressLint("SimpleDateFormat")
    public static String formatByPattern(Date date, String format) {
        SimpleDateFormat simple = new SimpleDateFormat(format);
        return simple.format(date.getTime());
    }

    public static String scaleString(String number, int scale) {
        BigDecimal bd = new BigDecimal(number);//创建一个BigDecimal
        // ROUND_DOWN cuts toward zero without rounding: "3.789" at scale 2 gives "3.78" and
        // "-3.789" gives "-3.78". A larger scale pads with zeros, so "1.5" at scale 3 gives
        // "1.500". Non-numeric text throws NumberFormatException.
        bd = bd.setScale(scale, BigDecimal.ROUND_DOWN);//保留scale位小数点，多余的小数位直接舍去
        return bd.toString();//将结果转换为String类型返回
    }


    public static String readAsset(String filePath, Context context) {
        StringBuilder sb = new StringBuilder("");
        BufferedReader br = null;
        try {
            // Assets are opened through BaseApplication.mAppContext, not the context argument.
            AssetManager am = BaseApplication.mAppContext.getAssets();
            InputStream is = am.open(filePath);
            br = new BufferedReader(new InputStreamReader(is));

            String line = null;
            // readLine strips line terminators, so the lines are joined with no separators between
            // them. On an IOException, whatever was read so far is returned, possibly "".
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both the normal and the failing path, so the reader is released either way.
            FileUtils.closeQuietly(br);
        }

        return sb.toString();
    }
}
