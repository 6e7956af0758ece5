/*
 * Keeps the app's current license on the device and announces each change to it. saveLicense turns
 * a License into JSON, encrypts it with key material built from the android_id setting plus
 * keySuffix, and stores the hex text under LicenseInfo in the LicenseProfile store. loadLicense
 * reverses this through LicenseRegistrar.decrypt and parseLicense. A save that changes what is
 * stored also records a downgrade code, posts a LicenseChangedEvent on the default EventBus and
 * sends a license_change tracking event. isProOrTestDevice checks a remote list of test device IDs
 * before falling back to the stored license type.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import app.log2.Logger;
import common.PreferenceStore;
import app.config2.RemoteConfigManager2;
import app.crypto.LicenseRegistrar;
import org.greenrobot.eventbus.EventBus;
import license.FreeLicense;
import license.License;
import license.LifetimeLicense;
import license.ProSubscriptionLicense;
import license.TimedLicense;
import license.TrialLicense;
import tracking.EventTracker;
import app.util.AppUtils;
import app.util.HexUtils;
import app.util.StringUtils;

import com.welvelix.license.business.model.LicenseSourceType;
import com.welvelix.license.business.model.LicenseStatus;
import com.welvelix.license.business.model.LicenseType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public final class LicenseManager {
    public static final Logger logger = new Logger(Logger.createTag(""));
    /**
     * Computed once when the class loads and appended to the android_id value to form deviceKey
     * for every instance.
     */
    public static final String keySuffix = LicenseRegistrar.decrypt(LicenseRegistrar.KEY, "");
    @SuppressLint("StaticFieldLeak")
    public static LicenseManager instance;
    /**
     * Key material for both createKey in saveLicense and decrypt in loadLicense; because it starts
     * with the android_id setting, a stored license can only be read back with that same value.
     */
    public final String deviceKey;
    public final PreferenceStore prefs;
    public final Context context;
    /**
     * Carries no data, so a listener learns only that the stored license changed and has to read
     * the new one back with loadLicense.
     */
    public static final class LicenseChangedEvent {
    }

    public LicenseManager(Context context) {
        this.context = context.getApplicationContext();
        prefs = new PreferenceStore("LicenseProfile");
        Logger logger = AppUtils.LOG;
        // A missing android_id is replaced with the default given to defaultIfEmpty before
        // keySuffix is appended, so the key is built even without that setting.
        this.deviceKey = StringUtils.defaultIfEmpty(Settings.Secure.getString(this.context.getContentResolver(), "android_id"), "") + keySuffix;
    }

    /**
     * Lazily creates the shared instance with double-checked locking; only the first call's
     * context is used, and later callers get the same object whatever context they pass.
     */
    public static LicenseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LicenseManager.class) {
                if (instance == null) {
                    instance = new LicenseManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Converts a yyyy-MM-dd HH:mm:ss string, read in the device's default time zone, to epoch
     * milliseconds. Null, empty or unparseable input yields 0, which saveLicense treats as no date
     * and leaves out of the JSON.
     */
    public static long parseDate(String dateString) {
        long result = 0L;
        if (dateString != null && !TextUtils.isEmpty(dateString)) {
            // A new formatter is made on each call because SimpleDateFormat instances are not
            // thread-safe and this method is static.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            try {
                Date date = dateFormat.parse(dateString);
                result = date.getTime();
            } catch (ParseException e) {
                logger.error("ParseException:", e);
            }
        }

        return result;
    }


    /**
     * Picks the License subclass from the numeric type field: ProLifetime gives LifetimeLicense,
     * ProSubs gives ProSubscriptionLicense, Trial gives TrialLicense and Free gives FreeLicense,
     * and any other type returns null. A missing required key throws JSONException, which the
     * private loadLicense turns into null.
     */
    public static License parseLicense(JSONObject jsonObject) throws JSONException {
        License license = null;
        LicenseType licenseType = LicenseType.valueOf(jsonObject.getInt("type"));
        int licenseSourceTypeValue = jsonObject.getInt("license_source_type");
        LicenseStatus licenseStatus = LicenseStatus.valueOf(jsonObject.getInt("status"));
        LicenseSourceType licenseSourceType = LicenseSourceType.valueOf(licenseSourceTypeValue);
        TimedLicense timedLicense;
        if (licenseType == LicenseType.ProLifetime) {
            license = new LifetimeLicense();
            license.sourceType = licenseSourceType;
            license.status = licenseStatus;
        } else {
            if (licenseType == LicenseType.ProSubs || licenseType == LicenseType.Trial) {
                String startTimeString = jsonObject.getString("begin_date");
                String endTimeString = jsonObject.getString("end_date");
                // Optional key; 0 when absent, and stored in the license's level field.
                int reserve = jsonObject.optInt("license_period_month", 0);
                if (licenseType == LicenseType.ProSubs) {
                    timedLicense = new ProSubscriptionLicense();
                    timedLicense.sourceType = licenseSourceType;
                    timedLicense.status = licenseStatus;
                    ProSubscriptionLicense subsLicense = (ProSubscriptionLicense)timedLicense;
                    // saveLicense writes subscriptionId back to purchase_token and purchaseToken
                    // to subscription_product_id, so both mappings have to change together or
                    // stored subscriptions stop round-tripping.
                    subsLicense.subscriptionId = jsonObject.getString("purchase_token");
                    subsLicense.autoRenewing = jsonObject.getBoolean("purchase_state_valid");
                    subsLicense.purchaseToken = jsonObject.getString("subscription_product_id");
                } else {
                    timedLicense = new TrialLicense();
                    timedLicense.sourceType = licenseSourceType;
                    timedLicense.status = licenseStatus;
                }
                timedLicense.startTime = parseDate(startTimeString);
                timedLicense.expireTime = parseDate(endTimeString);
                timedLicense.level = reserve;
                license = timedLicense;
            } else if (licenseType == LicenseType.Free) {
                FreeLicense freeLicense = new FreeLicense();
                freeLicense.sourceType = licenseSourceType;
                freeLicense.status = licenseStatus;
                // An absent key gives false here instead of throwing as getBoolean alone would.
                freeLicense.adsEnabled = jsonObject.has("is_trial_license_created") && jsonObject.getBoolean("is_trial_license_created");
                license = freeLicense;
            }
        }

        return license;
    }

    /**
     * Returns null when nothing is stored, when decryption fails, when the JSON is malformed or
     * when its type is not one parseLicense handles.
     */
    public final License loadLicense() {
        PreferenceStore store = this.prefs;
        Context ctx = this.context;
        String licenseString = store.getString(ctx, "LicenseInfo", (String)null);
        return licenseString == null ? null : this.loadLicense(licenseString);
    }

    private License loadLicense(String securedLicenseString) {
        // Uses the same deviceKey that saveLicense passed to createKey; a null result means the
        // stored text could not be decrypted and no license is reported.
        String decryptedString = LicenseRegistrar.decrypt(this.deviceKey, securedLicenseString);
        if (decryptedString == null) {
            return null;
        } else {
            License license = null;

            try {
                license = parseLicense(new JSONObject(decryptedString));
            } catch (JSONException e) {
                logger.error((String)null, e);
            }

            return license;
        }
    }

    /**
     * True when this device's persisted test ID appears in the remote com_TestProLicenseDeviceId
     * list; otherwise true only when the stored license type counts as pro for
     * LicenseType.isProLicenseType.
     */
    public final boolean isProOrTestDevice() {
        RemoteConfigManager2 remoteConfigManager = RemoteConfigManager2.getInstance();
        String[] strings = remoteConfigManager.getStringsByKey(remoteConfigManager.buildKey("com_TestProLicenseDeviceId"), (String[])null);
        if (strings != null) {
            String[] deviceIds = strings;
            int count = strings.length;

            for(int index = 0; index < count; ++index) {
                String proTestDeviceId = deviceIds[index];
                if (proTestDeviceId != null) {
                    String testDeviceId = null;
                    SharedPreferences sp = this.context.getSharedPreferences("license_config", 0);
                    if (sp != null) {
                        testDeviceId = sp.getString("test_device_id", (String)null);
                    }

                    // The test ID is created the first time a non-null remote entry is checked and
                    // then persisted, so it stays stable across calls; apply updates the in-memory
                    // preferences at once, so later loop passes read the same ID instead of making
                    // a new one.
                    if (TextUtils.isEmpty(testDeviceId)) {
                        testDeviceId = UUID.randomUUID().toString();
                        SharedPreferences sp2 = this.context.getSharedPreferences("license_config", 0);
                        SharedPreferences.Editor editor = null;
                        if (sp2 != null) {
                            editor = sp2.edit();
                        }

                        if (editor != null) {
                            editor.putString("test_device_id", testDeviceId);
                            editor.apply();
                        }
                    }

                    if (proTestDeviceId.equals(testDeviceId)) {
                        return true;
                    }
                }
            }
        }

        // Reached when the remote list is null, empty or holds no matching ID.
        License license = this.loadLicense();
        return license != null && LicenseType.isProLicenseType(license.getLicenseType());
    }

    /**
     * Returns early when both licenses are null or the new one equals the stored one, so saving
     * the same license again neither writes nor posts events. A null newLicense clears the stored
     * value.
     */
    public final void saveLicense(License newLicense) {
        License oldLicense = this.loadLicense();
        if (oldLicense != null || newLicense != null) {
            if (oldLicense == null || !oldLicense.equals(newLicense)) {
                Context ctx = this.context;
                PreferenceStore store = this.prefs;
                if (newLicense == null) {
                    store.putString(ctx, "LicenseInfo", (String)null);
                } else {
                    JSONObject jsonObject = new JSONObject();
                    // Stays null if building the JSON throws; then nothing is written and the
                    // stored value is left as it was.
                    String jsonString = null;

                    try {
                        jsonObject.put("type", newLicense.getLicenseType().getValue());
                        jsonObject.put("license_source_type", newLicense.sourceType.getValue());
                        jsonObject.put("status", newLicense.status.getValue());
                        if (newLicense instanceof TimedLicense) {
                            TimedLicense timedLicense = (TimedLicense)newLicense;
                            long startTime = timedLicense.startTime;
                            long expireTime = timedLicense.expireTime;
                            jsonObject.put("license_period_month", timedLicense.level);
                            // A zero time is omitted, the same value parseDate gives for a missing
                            // or unreadable date.
                            if (startTime > 0L) {
                                jsonObject.put("begin_date", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(startTime));
                            }

                            if (expireTime > 0L) {
                                jsonObject.put("end_date", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(expireTime));
                            }

                            if (newLicense instanceof ProSubscriptionLicense) {
                                ProSubscriptionLicense subsLicense = (ProSubscriptionLicense)newLicense;
                                jsonObject.put("purchase_token", subsLicense.subscriptionId);
                                jsonObject.put("purchase_state_valid", subsLicense.autoRenewing);
                                jsonObject.put("subscription_product_id", subsLicense.purchaseToken);
                            }
                        } else if (newLicense instanceof FreeLicense) {
                            jsonObject.put("is_trial_license_created", ((FreeLicense)newLicense).adsEnabled);
                        }

                        jsonString = jsonObject.toString();
                    } catch (JSONException e) {
                        ;
                    }

                    // The license JSON is stored DES-encrypted with a key derived from the device.
                    if (jsonString != null) {
                        // A null key or any cipher failure leaves encrypted null, and storing null
                        // has the same effect as clearing the license.
                        SecretKey key = LicenseRegistrar.createKey(this.deviceKey);
                        String encrypted;
                        if (key != null) {
                            try {
                                Cipher cipher = Cipher.getInstance("DES");
                                cipher.init(Cipher.ENCRYPT_MODE, key);
                                // The ciphertext is hex encoded so it fits in a string preference;
                                // this hex text is what the private loadLicense later hands to
                                // decrypt.
                                encrypted = HexUtils.toHexString(cipher.doFinal(jsonString.getBytes("UTF8")));
                            } catch (Exception e) {
                                LicenseRegistrar.LOG.error(e.getMessage(), e);
                                encrypted = null;
                            }
                        } else {
                            encrypted = null;
                        }
                        store.putString(ctx, "LicenseInfo", encrypted);
                    }
                }

                // A downgrade reason is only worked out when a license existed both before and
                // after; adding the first license or clearing it records 0.
                if (oldLicense != null && newLicense != null) {
                    String message = "notifyLicenseChanged, " + oldLicense.getLicenseType() + "(" + oldLicense.sourceType + ") -> " + newLicense.getLicenseType() + "(" + newLicense.sourceType + ")";
                    logger.info(message);
                    LicenseType oldLicenseType = oldLicense.getLicenseType();
                    LicenseType newLicenseType = newLicense.getLicenseType();
                    int downgradeReason;
                    // Reason codes: 1, 2 or 5 for a lifetime license from PLAY_PRO_KEY,
                    // THINK_STORE or PLAY_PRO_IAB turning Free, 3 for subscription to Free, 4 for
                    // trial to Free, and 0 for any other change, for example Free to ProSubs.
                    if (oldLicenseType == LicenseType.ProLifetime && newLicenseType == LicenseType.Free) {
                        LicenseSourceType licenseSourceType = oldLicense.sourceType;
                        if (licenseSourceType == LicenseSourceType.PLAY_PRO_KEY) {
                            downgradeReason = 1;
                        } else if (licenseSourceType == LicenseSourceType.THINK_STORE) {
                            downgradeReason = 2;
                        } else {
                            if (licenseSourceType != LicenseSourceType.PLAY_PRO_IAB) {
                                // Any other source on a lifetime-to-Free change throws after the
                                // new license has already been written, so the downgrade code, the
                                // event post and the tracking below do not happen for it.
                                throw new IllegalArgumentException("Unexpected licenseSourceType: " + oldLicense.sourceType);
                            }

                            downgradeReason = 5;
                        }
                    } else if (oldLicenseType == LicenseType.ProSubs && newLicenseType == LicenseType.Free) {
                        downgradeReason = 3;
                    } else if (oldLicenseType == LicenseType.Trial && newLicenseType == LicenseType.Free) {
                        downgradeReason = 4;
                    } else {
                        downgradeReason = 0;
                    }

                    // recordDowngrade is called once for every stored change, with 0 when the
                    // change is not one of the downgrades above.
                    this.recordDowngrade(downgradeReason);
                } else {
                    this.recordDowngrade(0);
                }

                // Posted after the store write, so a listener that reloads sees the new license.
                EventBus.getDefault().post(new LicenseManager.LicenseChangedEvent());
                EventTracker tracker = EventTracker.getInstance();
                // The tracking parameter joins the old and new license types, with empty standing
                // in for a missing license on either side.
                String upgradeRes = new StringBuilder()
                        .append(oldLicense != null ? (Object) oldLicense.getLicenseType() : "empty")
                        .append("")
                        .append(newLicense != null ? (Object) newLicense.getLicenseType() : "empty")
                        .toString();
                tracker.trackEvent("license_change", EventTracker.ParamsBuilder.of(upgradeRes));
            }
        }
    }

    public final void recordDowngrade(int downgradeReason) {
        PreferenceStore store = this.prefs;
        Context ctx = this.context;
        // Passes the reason code together with the LicenseDowngraded name to the same
        // LicenseProfile store that holds the license.
        store.putInt(ctx, downgradeReason, "LicenseDowngraded");
    }

}
