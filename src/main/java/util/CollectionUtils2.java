/*
 * isEmpty treats null like an empty collection, and the other predicates delegate to it.
 * toStartTime cuts a timestamp back to the start of its day. Every opening method from
 * openProPromotionPage on forwards its context and source unchanged to openProPage, the only
 * method that calls the upgrade activity, so changing openProPage changes every entry point at
 * once.
 */
package util;

import android.content.Context;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

import java.util.Calendar;
import java.util.Collection;

/**
 * Small collection and time helpers, and the entry points that open the pro upgrade page from a
 * feature; each of those passes the feature's source name on to the page.
 */
public final class CollectionUtils2 {

    /**
     * isEmpty(null) is true, so callers need no separate null check.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True only for a non-null collection with at least one element.
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** Whether the history is empty; posted with EraserHistoryEvent, as PhotoCanvasView does with isEmpty. */
    public static boolean toList(Collection<?> history) {
        return isEmpty(history);
    }

    /**
     * Returns the same emptiness test as toList and isEmpty; nothing is copied.
     */
    public static boolean copyOf(Collection<?> history) {
        return isEmpty(history);
    }

    /** The start (local midnight) of the day that holds the given time, in milliseconds. */
    public static long toStartTime(long timeMillis) {
        // Uses the default time zone, so one instant can fall on different days on devices set to
        // different zones. Example: 15:42:10.500 local time becomes 00:00:00.000 on the same local
        // day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // HOUR_OF_DAY rather than HOUR, so afternoon times are also cut back to midnight instead
        // of to noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Milliseconds since the epoch, so results compare directly with other day starts.
        return calendar.getTimeInMillis();
    }

    /** Opens the pro upgrade page, telling it which feature or screen sent the user. */
    public static void openProPage(Context context, String source) {
        ProLicenseUpgradeActivity.start(context, source);
    }

    /**
     * Like every method below, this is a plain alias: the same context and source go to
     * openProPage, with no other work.
     */
    public static void openProPromotionPage(Context context, String source) {
        openProPage(context, source);
    }

    public static void openProPageFromActivity(Context context, String source) {
        openProPage(context, source);
    }

    public static void openProPageFromContext(Context context, String source) {
        openProPage(context, source);
    }

    public static void openProUpgrade(Context context, String source) {
        openProPage(context, source);
    }

    public static void openSubscribePage(Context context, String source) {
        openProPage(context, source);
    }

    public static void openBottomBanner(Context context, String source) {
        openProPage(context, source);
    }

    public static void openPage(Context context, String source) {
        openProPage(context, source);
    }

    public static void openWithContext(Context context, String source) {
        openProPage(context, source);
    }

    public static void openWithActivity(Context context, String source) {
        openProPage(context, source);
    }

    public static void showProPaywall(Context context, String source) {
        openProPage(context, source);
    }

    public static void showProUpgrade(Context context, String source) {
        openProPage(context, source);
    }

    public static void showProLicense(Context context, String source) {
        openProPage(context, source);
    }

    public static void showProLicenseBanner(Context context, String source) {
        openProPage(context, source);
    }

    public static void showProFrom(Context context, String source) {
        openProPage(context, source);
    }

    public static void showProPage(Context context, String source) {
        openProPage(context, source);
    }

    public static void showUpgrade(Context context, String source) {
        openProPage(context, source);
    }

    public static void showFragment(Context context, String source) {
        openProPage(context, source);
    }

    public static void startProLicensePage(Context context, String source) {
        openProPage(context, source);
    }

    public static void startProLicense(Context context, String source) {
        openProPage(context, source);
    }

    public static void startProPurchase(Context context, String source) {
        openProPage(context, source);
    }

    public static void startProPromotion(Context context, String source) {
        openProPage(context, source);
    }

    public static void startFromActivity(Context context, String source) {
        openProPage(context, source);
    }

    public static void startFromContext(Context context, String source) {
        openProPage(context, source);
    }

    public static void launch(Context context, String source) {
        openProPage(context, source);
    }

    public static void launchPreview(Context context, String source) {
        openProPage(context, source);
    }

    /**
     * This opens the pro page like the aliases above; it records nothing itself.
     */
    public static void logEvent(Context context, String source) {
        openProPage(context, source);
    }

    /**
     * Same as logEvent: it forwards to openProPage and nothing else.
     */
    public static void logActionEvent(Context context, String source) {
        openProPage(context, source);
    }
}
