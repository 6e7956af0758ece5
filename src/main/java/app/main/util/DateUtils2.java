/*
 * Returns the start of the current day in the default time zone and caches it in a static field,
 * so calls within the same day skip the Calendar work.
 */
package app.main.util;

import java.util.Calendar;
import java.util.Date;

import app.log2.Logger;

public final class DateUtils2 {

    public static final int ZERO_VALUE = 0;

    static {
        Logger.fromClass(DateUtils2.class);
    }

    public static long todayStartMillis = 0L;

    public static long lastCheckMillis = 0L;

    /**
     * 当天内重复调用时返回缓存的结果
     *
     * @return 当天0时0分0秒的时间戳
     */
    public static long getTodayStartMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache is used only while now is strictly inside the 24 hours after the stored
        // midnight; e.g. a call 25 hours later recomputes.
        if (todayStartMillis > 0 && currentTimeMillis > todayStartMillis && currentTimeMillis < todayStartMillis + 1000 * 60 * 60 * 24) {
            return todayStartMillis;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTimeMillis));
        calendar.set(Calendar.HOUR_OF_DAY, ZERO_VALUE);
        calendar.set(Calendar.MINUTE, ZERO_VALUE);
        calendar.set(Calendar.SECOND, ZERO_VALUE);
        calendar.set(Calendar.MILLISECOND, ZERO_VALUE);
        todayStartMillis = calendar.getTime().getTime();
        return todayStartMillis;
    }

}
