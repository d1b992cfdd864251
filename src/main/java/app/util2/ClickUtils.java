/*
 * Tells repeated taps from spaced ones using a 500 ms threshold. Both methods share lastTimeMillis
 * and overwrite it on every call, even for a rejected tap. So taps at 0, 300 and 700 ms each count
 * as within the interval of the one before.
 */
package app.util2;

public class ClickUtils {
    private static int intervalMillis = 500;
    private static long lastTimeMillis = 0;

    /** 间隔大于阈值, 布尔值 */
    public static Boolean isIntervalElapsed() {
        long nowTimeMillis = System.currentTimeMillis();
        boolean flag = nowTimeMillis - lastTimeMillis > intervalMillis;
        lastTimeMillis = nowTimeMillis;
        return flag;
    }

    /** 间隔小于等于阈值, 是否重复点击 */
    public static Boolean isWithinInterval() {
        long nowTimeMillis = System.currentTimeMillis();
        boolean flag = nowTimeMillis - lastTimeMillis <= intervalMillis;
        lastTimeMillis = nowTimeMillis;
        return flag;
    }
}
