/*
 * Date helpers that work in the device's default time zone and locale: formatting a timestamp as a
 * day string, the time left until the next local midnight, and whether two timestamps fall on the
 * same local day.
 */
package app.assets;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * desc 时间工具
 */
public final class DateUtils2 {
    public static String formatDate(long timeMillis) {
        // Produces "yyyy-MM-dd", for example "2000-01-31", using the default locale's digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date(timeMillis));
    }
    public static long millisUntilTomorrow() {
        long current = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        // Moving one day ahead and then zeroing hour, minute, second and millisecond gives the
        // next local midnight; at 23:00 the result is 3,600,000 ms.
        cal.add(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long tomorrow = cal.getTimeInMillis();
        long interval = tomorrow - current;
        // Clamps the result so a caller never gets a negative delay.
        if (interval <= 0) {
            return 0;
        }
        return interval;
    }

    public static boolean isSameDay(long timestampA, long timestampB) {
        // java.time exists from API 26; older devices compare year and day of year through
        // Calendar, which gives the same answer in the default zone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ZoneId zoneId = ZoneId.systemDefault();
            Instant instantA = Instant.ofEpochMilli(timestampA);
            LocalDate date1 = instantA.atZone(zoneId).toLocalDate();
            Instant instantB = Instant.ofEpochMilli(timestampB);
            LocalDate date2 = instantB.atZone(zoneId).toLocalDate();
            return date1.equals(date2);
        } else {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTimeInMillis(timestampA);
            calendar2.setTimeInMillis(timestampB);
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        }
    }

}
