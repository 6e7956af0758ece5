/*
 * Builds a SegmentConfig from the EcpmSegments remote config object. The mode, its threshold, the
 * mediation name and a segments array are read and checked in turn. Any failed check returns an
 * empty config that isValid rejects, so callers always get a non-null result. Each object entry in
 * the array becomes a Segment with an eCPM threshold and per-format strings, and the list is
 * sorted by descending threshold before it is stored.
 */
package app.ui.segment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config2.ConfigArray;
import app.config2.ConfigObject;
import app.config2.ConfigReader;
import app.config2.RemoteConfigManager2;

import java.util.ArrayList;

import app.log2.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SegmentConfigLoader {
    public static final Logger LOGGER;

    static {
        LOGGER = new Logger("AdSegmentsRemoteConfigHelper");
    }

    @NonNull
    public static SegmentConfig loadConfig() {
        String modeName;
        RemoteConfigManager2 config = RemoteConfigManager2.getInstance();
        ConfigObject obj = config.getConfigObject("EcpmSegments");
        if (obj == null) {
            LOGGER.debug("No ads_EcpmSegments configured");
            return new SegmentConfig();
        }

        // The mode is matched ignoring case but stored as the lowercase names AdSegmentsController
        // compares against, so "COUNT" becomes "count".
        String mode = obj.getStringOrDefault("mode", null);
        boolean isCountMode = "count".equalsIgnoreCase(mode);
        int count = 0;
        ConfigReader reader = obj.reader;
        JSONObject json = obj.json;
        long duration = 0;
        if (isCountMode) {
            // A missing count_value defaults to 1, which makes every interstitial trigger a
            // segment check.
            count = obj.getInt("count_value", 1);
            modeName = "count";
        } else {
            boolean isDurationMode = "duration".equalsIgnoreCase(mode);
            if (isDurationMode) {
                String durationValue = reader.resolveString(json, "duration_value", null);

                // Defaults to one day in milliseconds
                long defaultValue = 86400000L;
                // The raw duration_value string and the default are handed to the resolver's
                // getTime, which produces the threshold.
                duration = reader.resolver.getTime(defaultValue, durationValue);
                modeName = "duration";
            } else {
                LOGGER.error("Error config format, unexpected mode: " + mode, null);
                return new SegmentConfig();
            }
        }

        // Mediation must be non-empty for the config to load, although it is only stored here.
        String ms = obj.getStringOrDefault("mediation", null);
        boolean isMsEmpty = TextUtils.isEmpty(ms);
        if (isMsEmpty) {
            LOGGER.error("Error config format, unexpected mediation: " + ms, null);
            return new SegmentConfig();
        }

        reader = obj.reader;
        json = obj.json;
        // Anything other than a JSON array, including a missing key, leaves segmentsJson null and
        // ends in the empty config below.
        Object segments = reader.resolveValue("segments", json);
        JSONArray segmentsJson = null;
        if (segments instanceof JSONArray) {
            segmentsJson = (JSONArray)segments;
        }

        ConfigArray segmentsArray = null;
        if (segmentsJson != null) {
            segmentsArray = new ConfigArray(segmentsJson, reader);
        }
        JSONArray array;
        if (segmentsArray == null) {
            array = null;
        } else {
            array = segmentsArray.array;
        }
        boolean isInvalid = array == null;

        // An empty array is rejected too; an array whose entries are all non-objects passes here
        // but yields no segments, so the resulting config still fails isValid.
        if (isInvalid || array.length() <= 0) {
            LOGGER.error("Error config format, unexpected segments: " + segmentsArray, null);
            return new SegmentConfig();
        }

        SegmentConfig segmentConfig = new SegmentConfig(duration, modeName, ms, count);
        ArrayList segmentList = new ArrayList();
        int i = 0;
        int length = array.length();
        while (i < length) {
            JSONObject itemJson = array.optJSONObject(i);

            ConfigObject item = null;
            if (itemJson != null) {
                item = new ConfigObject(segmentsArray.reader, itemJson);
            }

            // itemJson is null for non-object entries, and such entries are skipped.
            if (item == null) {
                i++;
                continue;
            }
            String name = item.getStringOrDefault("name", null);

            // ecpm may arrive as a number or a numeric string: "1.5" parses to 1.5, while a
            // missing value or text such as "abc" falls back to 0.
            Object ecpmValue = item.reader.resolveValue("ecpm", item.json);
            Double ecpmNumber = null;
            if (ecpmValue instanceof Double) {
                ecpmNumber = (Double)ecpmValue;

            } else if (ecpmValue instanceof Number) {
                double value =  ((Number)ecpmValue).doubleValue();
                ecpmNumber = value;

            } else if (ecpmValue instanceof String) {
                try {
                    double value = Double.valueOf((String) ecpmValue);
                    ecpmNumber = value;
                } catch (NumberFormatException e) {
                    ecpmNumber = null;
                }
            }

            double ecpm;
            if (ecpmNumber != null) {
                double value =  ((Number)ecpmNumber).doubleValue();
                ecpm = value;
            } else {
                ecpm = 0;
            }

            // Each per-format value defaults to null when absent, and the fallback flag defaults
            // to false.
            String interstitial = item.getStringOrDefault("interstitial", null);
            item.getStringOrDefault("rewarded", null);
            String nativeAd = item.getStringOrDefault("native", null);
            String banner = item.getStringOrDefault("banner", null);
            String appOpen = item.getStringOrDefault("app_open", null);
            String appOpenAdmobFallback = item.getStringOrDefault("app_open_admob_fallback", null);
            boolean appOpenAdmobAlwaysFallback = item.getBoolean("app_open_admob_always_fallback", false);
            item.getStringOrDefault("rewarded_interstitial", null);
            Segment segment = new Segment(name, ecpm, interstitial, nativeAd, banner, appOpen,
                    appOpenAdmobFallback, appOpenAdmobAlwaysFallback);
            segmentList.add(segment);
            length = array.length();
            i++;
        }

        // Sorting is by descending threshold, so 0.5, 2.0, 1.0 becomes 2.0, 1.0, 0.5, the order
        // calculateSegment scans in; ArrayList.sort is stable, so equal thresholds keep their
        // array order.
        segmentList.sort((a, b) -> Double.compare(((Segment) b).ecpmThreshold, ((Segment) a).ecpmThreshold));
        ArrayList configSegments = segmentConfig.segments;
        configSegments.clear();
        // The list is filled in place because the config's field is final.
        configSegments.addAll(segmentList);
        return segmentConfig;
    }
}
