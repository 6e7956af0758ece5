/*
 * Places the user in an eCPM segment based on interstitial ad revenue. The paid-event listener
 * opens a measuring window, adds each interstitial's revenue to a shared SegmentState, counts it
 * and persists the totals in the ad_segment_config preferences. Once the configured impression
 * count or elapsed time is reached, calculateSegment picks the first segment whose threshold the
 * average revenue exceeds, saves its name, resets the counters and notifies the listener.
 * findSavedSegment restores the saved choice on a later run.
 */
package app.ui.segment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;

import java.util.Iterator;

import ads.ilrd.ILRDInfo;
import app.log2.Logger;

public final class AdSegmentsController {
    public static final Logger LOGGER = new Logger("AdSegmentsController");
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built controller to
     * other threads.
     */
    public static volatile AdSegmentsController instance;
    /**
     * context, listener, config and state are dereferenced without null checks by the listener and
     * the segment methods, so they must be set before those run.
     */
    public Context context;
    public SegmentListener listener;
    public SegmentConfig config;
    public SegmentState state;
    /**
     * Segment picked most recently, or null; calculateSegment passes it to the listener as the
     * previous segment.
     */
    public Segment currentSegment;

    public static AdSegmentsController getInstance() {
        if (instance == null) {
            synchronized (AdSegmentsController.class) {
                if (instance == null) {
                    instance = new AdSegmentsController();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the segment whose name is saved in preferences. A missing or empty name returns
     * null and leaves currentSegment untouched, while a name that matches a configured segment
     * becomes currentSegment.
     */
    @Nullable
    public final Segment findSavedSegment() {
        SharedPreferences prefs = this.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
        String name = (prefs == null) ? null : prefs.getString("segment_name", null);
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        Segment segment = findSegmentFromList(this.config, name);
        if (segment != null) {
            LOGGER.debug("Found segment, name: " + segment.name + ", ecpmThreshold: " + segment.ecpmThreshold);
            this.currentSegment = segment;
            return segment;
        }

        // The saved name is not in the current config, so currentSegment is cleared and writing
        // null removes the stored key, making the next call return early.
        LOGGER.debug("Do not find segment");
        this.currentSegment = null;
        SharedPreferences clearPrefs = this.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = (clearPrefs == null) ? null : clearPrefs.edit();
        if (editor != null) {
            editor.putString("segment_name", null);
            editor.apply();
        }
        return null;
    }

    /**
     * Only interstitials under a valid config change state. Each one opens the window if needed,
     * adds its revenue, counts the impression, persists all three and then checks the configured
     * threshold.
     */
    public final AdsManager.AdEventListener impressionListener = new AdsManager.AdEventListener() {
        @Override
        public final void onPaidEvent(ILRDInfo info) {
            if (info.adType != AdType.Interstitial) {
                return;
            }
            // An invalid config, with no mode or no segments, returns before any counter is
            // touched.
            if (!AdSegmentsController.this.config.isValid()) {
                return;
            }

            AdSegmentsController.SegmentState state = AdSegmentsController.this.state;
            long beginTime = state.beginTime;
            // A begin time of zero or less means no window is open, so this impression starts one
            // and its time is persisted.
            if (beginTime <= 0L) {
                beginTime = System.currentTimeMillis();
                state = AdSegmentsController.this.state;
                state.beginTime = beginTime;
                SharedPreferences prefs = AdSegmentsController.this.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = (prefs == null) ? null : prefs.edit();
                if (editor != null) {
                    editor.putLong("interstitial_begin_time", beginTime);
                    editor.apply();
                }
            }

            // Accumulate interstitial revenue and impression count, persisting both
            state = AdSegmentsController.this.state;
            double revenueSum = state.revenueSum + info.revenue;
            state.revenueSum = revenueSum;
            SharedPreferences revenuePrefs = AdSegmentsController.this.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor revenueEditor = (revenuePrefs == null) ? null : revenuePrefs.edit();
            if (revenueEditor != null) {
                // Stored as a String because SharedPreferences has no double type.
                revenueEditor.putString("interstitial_revenue_sum", String.valueOf(revenueSum));
                revenueEditor.apply();
            }

            state = AdSegmentsController.this.state;
            int impressionCount = state.impressionCount + 1;
            state.impressionCount = impressionCount;
            SharedPreferences countPrefs = AdSegmentsController.this.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor countEditor = (countPrefs == null) ? null : countPrefs.edit();
            if (countEditor != null) {
                countEditor.putInt("interstitial_impression_count", impressionCount);
                countEditor.apply();
            }

            // The mode strings match the lowercase names the loader writes. The count is checked
            // after this impression's increment, so with a threshold of 5 the fifth interstitial
            // triggers calculateSegment.
            if ("count".equals(AdSegmentsController.this.config.mode)) {
                int n = impressionCount;
                if (n >= AdSegmentsController.this.config.countThreshold) {
                    AdSegmentsController.calculateSegment(AdSegmentsController.this);
                } else {
                    Logger logger = AdSegmentsController.LOGGER;
                    StringBuilder stringBuilder3 = new StringBuilder("Impression count does NOT meet requirement, count: ");
                    stringBuilder3.append(n);
                    String str2 = ", threshold: ";
                    stringBuilder3.append(str2);
                    long l = AdSegmentsController.this.config.countThreshold;
                    stringBuilder3.append(l);
                    String str1 = stringBuilder3.toString();
                    logger.debug(str1);
                }
            } else if ("duration".equals(AdSegmentsController.this.config.mode)) {
                // Elapsed time runs from the window's begin time; on the impression that opened
                // the window it is about zero, so it only triggers there if the threshold is zero
                // or less.
                long l1 = System.currentTimeMillis();
                l1 -= beginTime;

                long l2 = AdSegmentsController.this.config.durationThreshold;
                if (l1 >= l2) {
                    AdSegmentsController.calculateSegment(AdSegmentsController.this);
                } else {
                    Logger logger = AdSegmentsController.LOGGER;
                    StringBuilder stringBuilder = new StringBuilder("Duration does NOT meet requirement, duration: ");
                    stringBuilder.append(l1);
                    stringBuilder.append(", threshold: ");
                    stringBuilder.append(l2);
                    logger.debug(stringBuilder.toString());
                }
            } else {
                Logger logger = AdSegmentsController.LOGGER;
                logger.debug(new StringBuilder("Unknown adSegmentMode: ").append(AdSegmentsController.this.config.mode).toString());
            }
        }
    };

    /**
     * Picks a segment from the average revenue per impression and reports the change. From the
     * listener it is reached only after an impression was counted, so impressionCount is at least
     * 1 and the division is defined.
     */
    public static void calculateSegment(AdSegmentsController controller) {
        SegmentState state = controller.state;
        // Captured before currentSegment is overwritten so the listener receives the previous
        // value as from.
        Segment segment = controller.currentSegment;
        double avgRev = state.revenueSum / (double) state.impressionCount;
        // Segments are sorted by descending eCPM threshold; pick the first one the average exceeds
        Iterator<Segment> iterator = controller.config.segments.iterator();
        Segment nextSegment;
        while (true) {
            if (iterator.hasNext()) {
                nextSegment = iterator.next();
                // The comparison is strict: revenue 0.03 over 3 impressions averages 0.01, and
                // against thresholds 0.05, 0.01, 0.0 only the last matches.
                if (avgRev > nextSegment.ecpmThreshold) {
                    break;
                }
                continue;
            }
            // The list is exhausted, meaning the average was not above any threshold.
            nextSegment = null;
            break;
        }

        String segmentName;
        if (nextSegment != null) {
            segmentName = nextSegment.name;
            LOGGER.debug("Found segment, name: " + segmentName + ", ecpmThreshold: " + nextSegment.ecpmThreshold);
            controller.currentSegment = nextSegment;
            SharedPreferences prefs = controller.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = (prefs == null) ? null : prefs.edit();
            if (editor != null) {
                editor.putString("segment_name", segmentName);
                editor.apply();
            }
            // Counters restart only when a segment is found, so the next window measures from
            // scratch; the listener is called even if the new segment equals the old one.
            controller.state.reset(controller.context);
            SegmentListener listener = controller.listener;
            listener.onSegmentChanged(segment, nextSegment);
        } else {
            // No counters are reset on this path, so the same totals keep growing and the check
            // runs again on the next interstitial.
            LOGGER.debug("Do not find segment");
            controller.currentSegment = null;
            SharedPreferences prefs = controller.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = (prefs == null) ? null : prefs.edit();
            if (editor != null) {
                editor.putString("segment_name", null);
                editor.apply();
            }
            controller.listener.onSegmentChanged(segment, null);
        }
    }

    /**
     * Linear scan that returns the first segment whose name equals segmentName exactly; with
     * duplicate names the earlier one, whose threshold is higher or equal, wins.
     */
    @Nullable
    private static Segment findSegmentFromList(SegmentConfig adsConfig, String segmentName) {
        Iterator<Segment> iterator = adsConfig.segments.iterator();
        while (iterator.hasNext()) {
            Segment adSegment = iterator.next();
            if (segmentName.equals(adSegment.name)) {
                return adSegment;
            }
        }
        return null;
    }

    /**
     * In-memory copy of the counters that the listener persists under the interstitial_* keys.
     */
    public static final class SegmentState {
        public int impressionCount;
        public long beginTime;
        public double revenueSum;

        /**
         * Zeroes each counter and writes the zero to preferences only when the value is not
         * already zero, which avoids needless writes.
         */
        public final void reset(Context context) {
            if (this.beginTime != 0L) {
                this.beginTime = 0L;
                SharedPreferences prefs = context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = (prefs == null) ? null : prefs.edit();
                if (editor != null) {
                    editor.putLong("interstitial_begin_time", 0L);
                    editor.apply();
                }
            }

            if (this.impressionCount != 0) {
                this.impressionCount = 0;
                SharedPreferences prefs = context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = (prefs == null) ? null : prefs.edit();
                if (editor != null) {
                    editor.putInt("interstitial_impression_count", 0);
                    editor.apply();
                }
            }

            // Revenue counts as nonzero only above 1e-6, so a sum at or below that, including a
            // negative one, stays as it is in memory and in preferences.
            if (this.revenueSum > 1.0E-6D) {
                this.revenueSum = 0.0D;
                SharedPreferences prefs = context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = (prefs == null) ? null : prefs.edit();
                if (editor != null) {
                    editor.putString("interstitial_revenue_sum", String.valueOf(0.0D));
                    editor.apply();
                }
            }
        }
    }

    /**
     * from is null when no segment was chosen before; to is null when the average matched no
     * threshold.
     */
    public interface SegmentListener {
        void onSegmentChanged(Segment from, Segment to);
    }

}
