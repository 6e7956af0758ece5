/*
 * Picks the first entry in a remote config JSON array whose conditions all hold for the current
 * device, app and install, and hands that entry to a ValueExtractor. evaluateConditions reads the
 * array from configSource and substitutes placeholders into each condition value. It then
 * dispatches on the condition name to one of three matchers: compareWithOperator for integer
 * tests, inRange for bracketed ranges, and matchesString for text, regex or negated text. The
 * constructor captures the app version code and whether the Play Store installed the app.
 * configSource, and optionally placeholders, must be assigned before any evaluation, since the
 * constructor sets neither.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import app.log2.AppContextHolder;
import app.log2.CrashReporter;
import app.log2.Logger;
import rom.EmptyRom;
import rom.OppoRom;
import rom.VivoRom;
import rom.RomVersionProvider;
import rom.SmartisanRom;
import app.util.AppUtils;
import app.util.LocaleUtils;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConditionProcessor {
    public final Logger log = new Logger("RemoteConfigConditionProcessor");

    /**
     * Supplies the raw config: getArray returns the entry array for a key, and hasKey tells
     * whether a key exists; getConditionValue uses only hasKey.
     */
    public interface ConfigSource {
        JSONArray getArray(String key);

        boolean hasKey(String key);
    }

    /**
     * Turns a passing entry into the caller's value; whatever it returns is cast unchecked to T in
     * evaluateConditions.
     */
    public interface ValueExtractor<T> {
        Object extractValue(JSONObject payload);
    }

    public final ConfigSettings settings;
    /**
     * Stays 0 when AppUtils finds no version info for this package, so VersionCode and similar
     * comparisons then run against 0.
     */
    public int appVersionCode;
    public final boolean installedFromPlayStore;
    /**
     * Maps literal tokens to replacement text; when null or empty, condition values are used
     * exactly as written.
     */
    public Map<String, String> placeholders;
    public ConfigSource configSource;

    public ConditionProcessor(ConfigSettings settings) {
        this.settings = settings;

        Context context = AppContextHolder.context;
        AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, context.getPackageName());
        if (versionInfo != null) {
            appVersionCode = versionInfo.versionCode;
        }

        // Defaults to false, so a failed installer lookup counts as a non-Play install for
        // GPInstall.
        boolean fromPlayStore = false;
        Context context2 = AppContextHolder.context;
        try {
            String installer = context2.getPackageManager().
                    getInstallerPackageName(context2.getPackageName());
            // Compares the installer name case-insensitively with the Play Store package; a null
            // installer gives false.
            fromPlayStore = "com.android.vending".equalsIgnoreCase(installer);
        } catch (Exception e) {
            AppUtils.LOG.error(null, e);
            CrashReporter.getInstance().logException(e);
        }
        installedFromPlayStore = fromPlayStore;
    }

    /**
     * Scans entries in array order and returns on the first whose every condition hits, so array
     * order sets priority. An entry without a Condition object is skipped, while one with an empty
     * Condition object passes at once. Returns null when the key has no array, the array is empty
     * or no entry passes. Example: with appVersionCode 120, entries
     * [{Condition:{VersionCode:"100"}}, {Condition:{}}] fail the first, because "100" parses to
     * 100, and return the extractor's value for the second.
     */
    @SuppressWarnings("unchecked")
    public final <T> T evaluateConditions(String key, ValueExtractor<T> extractor) {
        this.log.debug("Get value from key: " + key);
        JSONArray jsonArray = this.configSource.getArray(key);
        if (jsonArray == null || jsonArray.length() <= 0) {
            this.log.error("Failed to get JSONArray from key. Key: " + key, null);
            return null;
        }
        // A failed or empty condition jumps to the next entry through this label, so the
        // conditions within one entry are combined with AND.
        entries:
        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject entry = jsonArray.optJSONObject(index);
            JSONObject conditions = entry.optJSONObject("Condition");
            if (conditions == null) continue;
            Iterator<String> iterator = conditions.keys();
            while (iterator.hasNext()) {
                boolean hit;
                String conditionKey = iterator.next();
                String rawValue = conditions.optString(conditionKey);
                // An empty condition value fails the whole entry rather than being ignored.
                if (TextUtils.isEmpty(rawValue)) {
                    this.log.debug("HitCondition Fail: " + conditions);
                    continue entries;
                }
                String value = rawValue.trim();
                // Substitution runs only when the value contains "${". Each placeholder key found
                // in the value is replaced everywhere it occurs, and keys mapped to null are
                // skipped. Example: with "${minVer}" mapped to "120", the value "v${minVer}"
                // becomes "v120" before matching.
                if (this.placeholders != null && this.placeholders.size() > 0 && value.contains("${") && this.placeholders != null) {
                    for (String placeholder : this.placeholders.keySet()) {
                        if (!value.contains(placeholder)) continue;
                        String replacement = this.placeholders.get(placeholder);
                        if (replacement == null) continue;
                        value = value.replace(placeholder, replacement);
                    }
                }
                // Condition names are matched case-sensitively; any name without a case falls to
                // default and fails the entry.
                switch (conditionKey) {
                    case "VersionCode": {
                        hit = this.compareWithOperator(this.appVersionCode, value);
                        break;
                    }
                    case "OSVersionCode": {
                        hit = this.compareWithOperator(Build.VERSION.SDK_INT, value);
                        break;
                    }
                    case "Manufacturer": {
                        hit = this.matchesString(value, Build.MANUFACTURER);
                        break;
                    }
                    case "RomVersionName": {
                        // Detect the ROM type once and cache it
                        RomVersionProvider.BaseVersionSource currentRom;
                        // The lock on RomVersionProvider.class keeps two threads from both running
                        // detection. Each ROM singleton below is also created with a
                        // double-checked null test under its own class lock.
                        synchronized (RomVersionProvider.class) {
                            if (RomVersionProvider.defaultSource == null) {
                                if (!TextUtils.isEmpty(AppUtils.getSystemProperty(""))) {
                                    if (rom.MiuiRom.instance == null) {
                                        synchronized (rom.MiuiRom.class) {
                                            if (rom.MiuiRom.instance == null) {
                                                rom.MiuiRom.instance = new rom.MiuiRom();
                                            }
                                        }
                                    }
                                    RomVersionProvider.defaultSource = rom.MiuiRom.instance;
                                } else {
                                    String manufacturer;
                                    // A non-empty EMUI version property leads to the EMUI source
                                    // in the else branch. Otherwise the checks below try the
                                    // Smartisan and OPPO version properties, then a vivo model or
                                    // manufacturer, and fall back to a BaseVersionSource.
                                    if (TextUtils.isEmpty(AppUtils.getSystemProperty("ro.build.version.emui"))
                                            && !(manufacturer = Build.MANUFACTURER).equalsIgnoreCase("")) {
                                        String productManufacturer = AppUtils.getSystemProperty("ro.product.manufacturer");
                                        if (productManufacturer != null && productManufacturer.equalsIgnoreCase("")) {
                                            if (EmptyRom.instance == null) {
                                                synchronized (EmptyRom.class) {
                                                    if (EmptyRom.instance == null) {
                                                        EmptyRom.instance = new EmptyRom();
                                                    }
                                                }
                                            }
                                            RomVersionProvider.defaultSource = EmptyRom.instance;
                                        } else if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.smartisan.version"))) {
                                            RomVersionProvider.defaultSource = SmartisanRom.getInstance();
                                        } else if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.build.version.opporom"))) {
                                            RomVersionProvider.defaultSource = OppoRom.getInstance();
                                        } else if (!Build.MODEL.contains("vivo")
                                                && !manufacturer.equalsIgnoreCase("vivo")) {
                                            // Reached when the model does not contain "vivo" and
                                            // the manufacturer is not vivo in any case; the model
                                            // test is case-sensitive.
                                            RomVersionProvider.defaultSource = new RomVersionProvider.BaseVersionSource();
                                        } else {
                                            RomVersionProvider.defaultSource = VivoRom.getInstance();
                                        }
                                    } else {
                                        if (rom.EmuiRom.instance == null) {
                                            synchronized (rom.EmuiRom.class) {
                                                if (rom.EmuiRom.instance == null) {
                                                    rom.EmuiRom.instance = new rom.EmuiRom();
                                                }
                                            }
                                        }
                                        RomVersionProvider.defaultSource = rom.EmuiRom.instance;
                                    }
                                }
                            }
                            currentRom = RomVersionProvider.defaultSource;
                        }
                        // The version string of the cached ROM source is matched with the same
                        // text rules as Manufacturer.
                        hit = this.matchesString(value, currentRom.getVersion());
                        break;
                    }
                    case "FreshInstallVersionCode": {
                        hit = this.compareWithOperator(this.settings.freshInstallVersionCode, value);
                        break;
                    }
                    case "RandomNumber": {
                        // Uses the stored settings value, so results stay stable across
                        // evaluations while that value is unchanged. Example: "[0,49]" hits for 30
                        // and misses for 50.
                        hit = this.inRange(this.settings.randomNumber, value);
                        break;
                    }
                    case "Region": {
                        hit = this.matchesString(value, this.settings.region);
                        break;
                    }
                    case "Language": {
                        hit = this.matchesString(value, LocaleUtils.getLocale().getLanguage());
                        break;
                    }
                    case "IntervalSinceFreshInstall":
                    case "InIntervalSinceFreshInstall":
                    case "OutIntervalSinceFreshInstall": {
                        // Without a recorded install time, none of the three interval conditions
                        // can hit.
                        if (this.settings.freshInstallTime <= 0) {
                            hit = false;
                            break;
                        }
                        // A negative result from parseTimeMillis marks an interval it could not
                        // parse.
                        long l = ConfigValueResolver.parseTimeMillis(value);
                        if (l < 0) {
                            this.log.debug("Target IntervalSinceFreshInstall is in wrong format");
                            hit = false;
                            break;
                        }
                        long l2 = System.currentTimeMillis() - this.settings.freshInstallTime;
                        // InIntervalSinceFreshInstall hits while the time since install is below
                        // the target; the other two names hit once that time reaches the target.
                        // Example: installed 48 hours ago with a 24-hour target, the Out form and
                        // the plain form hit and the In form fails.
                        if (!conditionKey.equals("InIntervalSinceFreshInstall")) {
                            if (l2 >= l) {
                                hit = true;
                                break;
                            }
                            hit = false;
                            break;
                        }
                        if (l2 < l) {
                            hit = true;
                            break;
                        }
                        hit = false;
                        break;
                    }
                    case "FirstOpenChannel": {
                        hit = this.matchesString(value, this.settings.firstOpenChannel);
                        break;
                    }
                    case "BuildChannel": {
                        hit = this.matchesString(value, this.settings.buildChannel);
                        break;
                    }
                    case "HourOfDay": {
                        // Calendar field 11 is HOUR_OF_DAY, 0 to 23 in the default time zone,
                        // checked with inclusive bounds, so "[9,17]" covers 9:00 through 17:59.
                        hit = this.inRange(Calendar.getInstance().get(11), value);
                        break;
                    }
                    case "ScreenHeightInDp": {
                        Context context = AppContextHolder.context;
                        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getSize(point);
                        // Divides pixel height by display density and truncates with the int cast.
                        // Example: 1920 px at density 3.0 gives 640 dp, and at 2.75 it gives 698.
                        hit = this.compareWithOperator((int) (point.y / AppContextHolder.context.getResources().getDisplayMetrics().density), value);
                        break;
                    }
                    case "InstallSource": {
                        String installSource = "unknown";
                        // The stored install source defaults to "unknown" when absent, so a
                        // condition value of "unknown" also matches installs with nothing stored.
                        SharedPreferences preferences = AppContextHolder.context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                        if (preferences != null) {
                            installSource = preferences.getString("install_source", "unknown");
                        }
                        hit = this.matchesString(value, installSource);
                        break;
                    }
                    case "GPInstall": {
                        boolean fromPlayStore = this.installedFromPlayStore;
                        // Only "YES" or "true", in any case, ask for a Play Store install; any
                        // other value asks for a non-Play install. Example: "no" hits only when
                        // installedFromPlayStore is false.
                        boolean expected = value != null && (value.equalsIgnoreCase("YES") || value.equalsIgnoreCase("true"));
                        hit = expected == fromPlayStore;
                        break;
                    }
                    default: {
                        hit = false;
                    }
                }
                if (hit) continue;
                this.log.debug("Failed to hit condition. Key:" + conditionKey + ", value: " + value);
                this.log.debug("HitCondition Fail: " + conditions);
                continue entries;
            }
            this.log.debug("HitCondition Pass: " + conditions);
            // The cast is unchecked, so a mismatched T surfaces as a ClassCastException at the
            // caller.
            return (T) extractor.extractValue(entry);
        }
        return null;
    }

    /**
     * Finds the name of the condition array that belongs to a config key, checking each candidate
     * name with configSource.hasKey. With key.key set, only the single name built from it and
     * "_Condition" is tried. Without it, a copy carrying the prefix, the segments and a
     * "Condition" postfix goes to KeyResolver.resolveKey with enableTest true. That call tries
     * only the full segment combination and, when debug testing is on, also accepts a
     * test-prefixed name. Using a copy leaves the caller's postfix untouched.
     */
    public final String getConditionValue(ConfigKey key) {
        if (!RemoteConfigManager2.getInstance().isFeatureDisabled("com_ConditionEnabled")) {
            return null;
        }
        if (!TextUtils.isEmpty(key.key)) {
            String conditionKey = android.support.v4.media.a_2.k(new StringBuilder(), key.key, "_Condition");
            if (this.configSource.hasKey(conditionKey)) {
                return conditionKey;
            }
        } else {
            ConfigKey configKey = new ConfigKey();
            configKey.key = key.key;
            configKey.prefix = key.prefix;
            configKey.segments = key.segments;
            configKey.postfix = new String[]{"Condition"};
            return KeyResolver.resolveKey(configKey, conditionKey2 -> this.configSource.hasKey(conditionKey2), true, RemoteConfigDebug.isTestEnabled(AppContextHolder.application));
        }
        return null;
    }

    /**
     * Accepts only "[min,max]" with exactly two comma-separated integers; bounds are inclusive and
     * may be padded with spaces. A missing bracket, a wrong part count, a null string or an
     * unparseable number gives false, and thrown errors are also logged and reported. Example: "[
     * 5, 10 ]" accepts 5 and 10 but not 11, and a min above max never matches.
     */
    public final boolean inRange(
            int value,
            String rangeString) {
        try {
            if (!(
                    rangeString.startsWith("[")
                            && rangeString.endsWith("]"))) {
                return false;
            }
            String range = rangeString.substring(1, rangeString.length() - 1);
            String[] bounds = range.trim().split(",");
            if (bounds.length != 2) {
                this.log.error("Cannot get range from " + range, null);
                return false;
            }
            int min = Integer.parseInt(bounds[0].trim());
            int max = Integer.parseInt(bounds[1].trim());
            return value >= min && value <= max;
        } catch (Exception e) {
            this.log.error(null, e);
            CrashReporter.getInstance().logException(e);
            return false;
        }
    }

    public final boolean matchesString(
            String regex,
            String actual) {
        try {
            Pattern pattern;
            if (regex.startsWith("/")) {
                if (regex.endsWith("/")) {
                    pattern = Pattern.compile(regex.substring(1, regex.length() - 1));
                } else if (regex.endsWith("")) {
                    pattern = Pattern.compile(regex.substring(1, regex.length() - 2), 2);
                } else {
                    this.log.error("Invalid regex string", null);
                    return false;
                }
                return pattern.matcher(actual).matches();
            }
            if (regex.startsWith("!=")) {
                return !regex.substring(2).equalsIgnoreCase(actual);
            }
            return regex.equalsIgnoreCase(actual);
        } catch (Exception e) {
            this.log.error(null, e);
            CrashReporter.getInstance().logException(e);
            return false;
        }
    }

    /**
     * A condition that parses as an integer is an equality test, so "120" hits only 120. Other
     * text goes through the operator branch, and anything that branch cannot read yields false.
     */
    public final boolean compareWithOperator(
            int targetValue,
            String condition) {
        try {
            try {
                return Integer.parseInt(condition) == targetValue;
            } catch (NumberFormatException e) {
                Matcher matcher = Pattern.compile("").matcher(condition);
                if (matcher.matches()) {
                    String opp = matcher.group(1);
                    String valStr = matcher.group(2);
                    // Empty or absent groups fail the comparison instead of throwing.
                    if (opp == null || valStr == null || TextUtils.isEmpty(opp) || TextUtils.isEmpty(valStr)) {
                        return false;
                    }

                    // A number too large for int throws here, and the outer catch turns that into
                    // false.
                    int conditionValue = Integer.parseInt(valStr);
                    switch (opp) {
                        case "<":
                            return targetValue < conditionValue;
                        case "<=":
                            return targetValue <= conditionValue;
                        case ">":
                            return targetValue > conditionValue;
                        case ">=":
                            return targetValue >= conditionValue;
                        case "=":
                            return targetValue == conditionValue;
                        case "!=":
                            return targetValue != conditionValue;
                        default:
                            return false;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            this.log.error(null, e);
            CrashReporter.getInstance().logException(e);
            return false;
        }
    }
}
