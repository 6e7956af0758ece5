/*
 * Turns raw config strings into booleans, durations, string arrays and single choices. A string
 * containing | is a choice list. Its entries either carry weights in braces and are drawn at
 * random in proportion, or carry bracketed ranges that are matched against fixedRandomNumber, so
 * the same number always gives the same pick. replacePlaceholders substitutes map entries before
 * resolving choices, and parseStringArray applies the same syntax to each array element through
 * parseItem. The three public fields are filled in by the owner and read on every call.
 */
package app.config2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.log2.Logger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles value resolution: time parsing, weighted/range random selection, placeholders, booleans.
 */
public final class ConfigValueResolver {

    public static final Logger log = new Logger(Logger.makeTag(""));

    /**
     * A raw string equal to this is treated as unset, like null, and makes getBoolean, getTime and
     * replacePlaceholders return their default.
     */
    public String emptyValue;
    /**
     * Each key is replaced as literal text wherever it occurs; a null or empty map disables
     * substitution.
     */
    public Map<String, String> placeholders;
    /**
     * Compared with inclusive [min,max] ranges, so 5 matches both [1,5] and [5,9]; a negative
     * value makes resolveChoices log an error and select nothing in range mode.
     */
    public int fixedRandomNumber;

    /**
     * Weight -1 marks an entry without a weight; parseStringArray keeps such entries as plain
     * values rather than drawing among them.
     */
    public static final class WeightedItem {
        public final String value;
        public final int weight;
        public WeightedItem(String value, int weight) {
            this.value = value;
            this.weight = weight;
        }
    }

    public boolean getBoolean(String raw, boolean defaultValue) {
        if (isUnset(raw)) return defaultValue;
        // Choices are resolved before reading, so "true|false" becomes one of the two at random,
        // each with weight 1.
        String resolved = resolveChoices(raw.trim());
        if ("YES".equalsIgnoreCase(resolved) || "true".equalsIgnoreCase(resolved)) return true;
        if ("".equalsIgnoreCase(resolved) || "false".equalsIgnoreCase(resolved)) return false;
        // Anything else, such as "1" or "on", is logged and answered with defaultValue.
        log.error("Boolean string " + resolved  + ", return default value", null);
        return defaultValue;
    }

    /**
     * Takes the default first and the raw string second, the reverse of getBoolean's order.
     */
    public long getTime(long defaultValue, String raw) {
        if (isUnset(raw)) return defaultValue;
        String resolved = resolveChoices(raw.trim());
        long ret = parseTimeMillis(resolved);
        // Any negative result, including the -1 failure marker, becomes defaultValue.
        if (ret < 0) {
            log.error("Time string is in wrong format: " + resolved + ", return default value", null);
            return defaultValue;
        }
        return ret;
    }

    /**
     * Parses string arrays with support for weighted choices and range-based selection.
     */
    public String[] parseStringArray(JSONArray jarray, String[] defaultValue) {
        if (jarray == null) return defaultValue;

        WeightedItem item;
        List<String> normal = null;
        ArrayList<WeightedItem> withWeight = null;

        try {
            for (int i = 0; i < jarray.length(); i++) {
                item = parseItem(jarray.getString(i));
                if (item == null) continue;

                String value = item.value;
                int w = item.weight;

                // Unweighted entries, which include resolved | strings and range hits, are kept in
                // array order.
                if (w == -1) {      // no weight
                    if (value != null) {
                        if (normal == null) normal = new ArrayList<>();
                        normal.add(value);
                    }
                } else {
                    if (withWeight == null) withWeight = new ArrayList<>();
                    withWeight.add(item);
                }
            }
        } catch (JSONException e) {
            // A JSONException drops whatever was collected and returns the default.
            log.error(null, e);
            return defaultValue;
        }

        // Plain values win: if any exist, all weighted entries are ignored; otherwise one weighted
        // entry is drawn, so ["a{1}","b{3}"] gives ["a"] about a quarter of the time and ["b"]
        // otherwise.
        if (normal != null) {
            return normal.toArray(new String[0]);
        } else if (withWeight != null) {
            return new String[]{pickWeighted(withWeight)};
        } else {
            // Reached when the array is empty or every entry was blank or missed its range.
            return defaultValue;
        }
    }

    public String replacePlaceholders(String raw, String defaultValue) {
        if (isUnset(raw)) return defaultValue;

        String replaced = null;
        // Substitution runs only when the map is non-empty and the text contains "${"; keys are
        // then replaced in the map's iteration order, so a later key can match text inserted by an
        // earlier one.
        if (placeholders != null
                && placeholders.size() > 0
                && raw.contains("${"))
        {
            replaced = raw;
            if (placeholders != null) {
                for (String k : placeholders.keySet()) {
                    if (replaced.contains(k)) {
                        String v = placeholders.get(k);
                        if (v != null) {
                            replaced = replaced.replace(k, v);
                        }
                    }
                }
            }
            log.debug("Replace place holder. RawString: " + raw + ", ReplaceString:" + replaced);
        }
        // The substituted text is passed on without trimming, while untouched raw text is trimmed
        // first.
        return resolveChoices(replaced == null ? raw.trim() : replaced);
    }

    public boolean isUnset(String s) {
        return s == null || TextUtils.equals(s, emptyValue);
    }

    /**
     * Returns -1 for null, for strings shorter than two characters, or when all but the last
     * character is not a long, so "12ab" fails because "12a" does not parse and "7" fails for
     * length.
     */
    public static long parseTimeMillis(String time) {
        long ret;
        if (time == null) {
            log.error("TimeStr is null", null);
            return -1;
        } else if (time.length() < 2) {
            log.error("Wrong format. TimeStr: " + time, null);
            return -1;
        }

        try {
            ret = Long.parseLong(time.substring(0, time.length() - 1));
        } catch (NumberFormatException e) {
            return -1;
        }

        if (time.endsWith("")) {
            return ret;
        } else if (time.endsWith("")) {
            return ret * 1000;
        } else if (time.endsWith("")) {
            return ret * 60000;
        } else if (time.endsWith("")) {
            return ret * 3600000;
        } else if (time.endsWith("")) {
            return ret * 86400000;
        } else {
            log.error("Unexpected timeStr:" + time, null);
            return -1;
        }
    }

    /**
     * Draws rnd in [0,total) and returns the first item whose running weight sum exceeds it; with
     * weights 1 and 3, rnd 0 picks the first item and 1 to 3 the second. Zero-weight items are
     * never picked, and total must be positive because Random.nextInt throws
     * IllegalArgumentException otherwise, so an empty list or all-zero weights fail here.
     */
    public static String pickWeighted(ArrayList<WeightedItem> items) {
        int total = 0;
        for (WeightedItem it : items) {
            total += it.weight;
        }
        log.debug("Total weight: " + total);

        int rnd = new Random().nextInt(total);
        log.debug("randomNumber: " + rnd);

        int cumulative = 0;
        for (WeightedItem it : items) {
            cumulative += it.weight;
            if (rnd < cumulative) {
                log.debug("DataWithWeightChosen: " + it.value);
                return it.value;
            }
        }
        return null;
    }

    /**
     * resolve "|", "{100}", "[1,9]"
     */
    public String resolveChoices(String raw) {
        // Text without | is returned unchanged, apart from the $$EMPTY$$ case below.
        String resolved = raw;

        if (raw.contains("|")) {
            resolved = null;
            // A [ anywhere switches the whole string to range mode, so weights and ranges cannot
            // be mixed in one list.
            if (!raw.contains("[")) {   // has weight
                if (raw.contains("|")) {
                    String[] strs = raw.split("\\|");

                    ArrayList<WeightedItem> list = new ArrayList<>();
                    int w;

                    for (String s : strs) {
                        s = s.trim();
                        String valueWithWeight = s;

                        if (valueWithWeight.contains("{")) {
                            try {
                                // The weight is the number between the first { and the first },
                                // and the value is the text before {, so "a{2} | b" gives a with
                                // weight 2 and b with weight 1.
                                String strW = valueWithWeight.substring(valueWithWeight.indexOf("{") + 1, valueWithWeight.indexOf("}"));
                                w = Integer.parseInt(strW);
                                valueWithWeight = valueWithWeight.substring(0, valueWithWeight.indexOf("{"));
                            } catch (Exception e) {
                                log.error(null, e);
                                // An entry with a bad weight, such as "a{x}", is logged and left
                                // out of the draw.
                                continue;
                            }
                        } else {
                            w = 1;
                        }
                        list.add(new WeightedItem(valueWithWeight, w));
                    }
                    resolved = pickWeighted(list);
                }
            } else {    // has range
                if (raw.contains("|")) {
                    String[] splits = raw.split("\\|");
                    RangeItem d;

                    ArrayList<RangeItem> list = new ArrayList<>();
                    for (String s : splits) {
                        s = s.trim();
                        String strW = s;
                        // Entries without brackets keep min and max at 0, so they match only when
                        // fixedRandomNumber is 0.
                        int min = 0, max = 0;

                        if (strW.contains("[")) {
                            try {
                                strW = strW.substring(strW.indexOf("[") + 1, strW.indexOf("]"));
                                String[] tmp = strW.trim().split(",");
                                if (tmp.length == 2) {
                                    min = Integer.parseInt(tmp[0].trim());
                                    max = Integer.parseInt(tmp[1].trim());
                                } else {
                                    log.error("Cannot get range from " + strW, null);
                                    continue;
                                }
                                s = s.substring(0, s.indexOf("["));    // left string
                            } catch (Exception e) {
                                log.error(null, e);
                                continue;
                            }
                        }

                        d = new RangeItem();
                        d.value = s;
                        d.min = min;
                        d.max = max;
                        list.add(d);
                    }

                    // With fixedRandomNumber 63, "A[0,49]|B[50,99]" returns "B"; the first
                    // matching entry wins and no match leaves resolved null.
                    if (fixedRandomNumber >= 0) {
                        log.debug("mFixedRandomNumber: " + fixedRandomNumber);
                        for (RangeItem d2 : list) {
                            if (fixedRandomNumber >= d2.min && fixedRandomNumber <= d2.max) {
                                resolved = d2.value;
                                log.debug("Choose " + resolved);
                                break;
                            }
                        }
                    } else {
                        log.error("mFixedRandomNumber not initialized", null);
                    }
                }
            }
        }
        // Checked only after the choice logic and only when the whole raw string is $$EMPTY$$,
        // which then becomes an empty string.
        if ("$$EMPTY$$".equals(raw)) {
            return "";
        }
        return resolved;
    }

    /**
     * resolve "|", "{100}", "[1,9]"
     */
    public WeightedItem parseItem(String raw) {
        // Handles one array element: a | string is resolved at once and returned unweighted, x{n}
        // gives x with weight n, x[min,max] gives x only when fixedRandomNumber lies in the
        // inclusive range, and anything else is returned as is with weight -1.
        String valueWithWeight = raw.trim();
        // Blank elements return null, which parseStringArray skips.
        if (TextUtils.isEmpty(valueWithWeight)) return null;

        if (valueWithWeight.contains("|")) {
            return new WeightedItem(resolveChoices(valueWithWeight), -1);
        }

        int w;
        if (!valueWithWeight.contains("[")) {   // have weight
            if (valueWithWeight.contains("{")) {
                try {
                    String strW = valueWithWeight.substring(valueWithWeight.indexOf("{") + 1,
                            valueWithWeight.indexOf("}"));
                    w = Integer.parseInt(strW);
                    valueWithWeight = valueWithWeight.substring(0, valueWithWeight.indexOf("{"));
                } catch (Exception e) {
                    log.error(null, e);
                    // Unlike resolveChoices, a bad weight keeps the whole text, braces included,
                    // as an unweighted value.
                    return new WeightedItem(valueWithWeight, -1);
                }
            } else {
                w = -1;
            }

        } else {    // have range
            try {
                String strW = valueWithWeight.substring(valueWithWeight.indexOf("[") + 1,
                        valueWithWeight.indexOf("]"));
                String[] threshold = strW.trim().split(",");
                int min, max;
                if (threshold.length == 2) {
                    min = Integer.parseInt(threshold[0].trim());
                    max = Integer.parseInt(threshold[1].trim());
                } else {
                    log.error("Cannot get range from " + strW, null);
                    return null;
                }

                if (fixedRandomNumber >= min && fixedRandomNumber <= max) {
                    valueWithWeight = valueWithWeight.substring(0, valueWithWeight.indexOf("["));
                } else {
                    log.debug("User random number doesn't hit. FixedRandomNumber: " + fixedRandomNumber +
                            ", Range: " + strW);
                    // A miss returns null, so parseStringArray drops this element.
                    return null;
                }
                w = -1;
            } catch (Exception e) {
                log.error(null, e);
                return null;
            }
        }
        return new WeightedItem(valueWithWeight, w);
    }

    /**
     * Inclusive bounds for one entry of a range-mode choice list; bracketless entries keep 0 and
     * 0.
     */
    public static final class RangeItem {
        public String value;
        public int min;
        public int max;
    }
}
