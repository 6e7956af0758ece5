/*
 * Gives static access to remote config values through one shared RemoteConfigClient; until
 * firebaseRemoteConfig is set and frcReady is true, reads return false or 0. getLong resolves the
 * key with resolveKey, checks it with hasKey, reads the active values and then falls back to
 * defaults. onRemoteConfigRefreshed turns refreshes into onInitialized or onRefreshed calls on the
 * single listener.
 */
package app.config2;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

import app.log2.AppContextHolder;
import app.log2.Logger;
import configcache.ConfigCache;
import configcache.ConfigValueReader;
import remote.RemoteConfigClient;

public final class RemoteConfigHelper {
    public static final Logger logger =
            new Logger(Logger.formatTag(""));
    @SuppressLint("StaticFieldLeak")
    public static RemoteConfigClient firebaseRemoteConfig;

    /**
     * Volatile so that a ready flag set on one thread is seen by readers on other threads.
     */
    public static volatile boolean frcReady = false;
    public static volatile long lastRefreshValue = 0;
    /**
     * Set by the first onRemoteConfigRefreshed call, the only one that sends onInitialized.
     */
    public static boolean readyNotified = false;
    public static boolean fetchStarted = false;
    public static RemoteConfigListener listener;

    /**
     * Returns true if either of two config containers read by reflection holds the key, and false
     * when not ready or when neither holds it.
     */
    public static boolean hasKey(String key) {
        if (isReady()) {
            try {
                Field field = RemoteConfigClient.class.getDeclaredField("");
                field.setAccessible(true);
                ConfigCache activateConfiguration = (ConfigCache) field.get(firebaseRemoteConfig);
                if (activateConfiguration != null) {
                    com.google.firebase.remoteconfig.internal.b_2 container = activateConfiguration.getContainer();
                    if (container != null && container.b != null && container.b.has(key)) {
                        return true;
                    }
                }

                Field fetchField = RemoteConfigClient.class.getDeclaredField("");
                fetchField.setAccessible(true);
                ConfigCache fetchConfiguration = (ConfigCache) fetchField.get(firebaseRemoteConfig);
                if (fetchConfiguration != null) {
                    com.google.firebase.remoteconfig.internal.b_2 container = fetchConfiguration.getContainer();
                    if (container != null && container.b != null && container.b.has(key)) {
                        return true;
                    }
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                logger.error(null, e);
                // If reflection fails, the key counts as present when the value reader reports a
                // source other than 0 for it.
                return firebaseRemoteConfig.valueReader.getValue(key).source != 0;
            }
        } else {
            logger.debug("Frc is not ready. Key:" + key);
        }

        return false;
    }

    public static void fetchAndActivate() {
        logger.debug("firebaseRemoteFetchAndActivate");

        // The same latch, with count 1, goes to the runnable started on its own thread and to the
        // fetch's completion listener, which ties the two together.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        new Thread(new FetchTimeoutRunnable(countDownLatch, 10)).start();
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new FetchCompleteListener(countDownLatch));
    }


    /**
     * Returns 0 when not ready, when the resolved key is absent, or when neither active nor
     * default values hold a number, so a stored 0 looks the same as a missing value.
     */
    public static long getLong(String key) {
        if (isReady()) {
            String trueKey = resolveKey(key);
            if (hasKey(trueKey)) {
                ConfigValueReader reader = firebaseRemoteConfig.valueReader;
                ConfigCache activeCache = reader.activeCache;
                com.google.firebase.remoteconfig.internal.b_2 activeContainer = activeCache.getContainer();
                Long value = null;
                if (activeContainer != null) {
                    try {
                        // A JSONException from getLong leaves value null, which sends the read on
                        // to the defaults.
                        value = activeContainer.b.getLong(trueKey);
                    } catch (JSONException e) {
                        // absent or not a number
                    }
                }
                if (value != null) {
                    // Only values from the active container are passed to notifyValueRead;
                    // defaults are returned without that call.
                    reader.notifyValueRead(activeCache.getContainer(), trueKey);
                    return value;
                } else {
                    // fall back to the default values
                    Long defaultValue = null;
                    com.google.firebase.remoteconfig.internal.b_2 defaultsContainer =
                            reader.defaultsCache.getContainer();
                    if (defaultsContainer != null) {
                        try {
                            defaultValue = defaultsContainer.b.getLong(trueKey);
                        } catch (JSONException e) {
                            // absent or not a number
                        }
                    }
                    if (defaultValue != null) {
                        return defaultValue;
                    }
                    ConfigValueReader.logMissingValue(trueKey, "Long");
                }
            }
        } else {
            String logMsg = android.support.v4.media.session.StringConcatHelper.e("Frc is not ready. Key:", key);
            logger.debug(logMsg);
        }

        return 0;
    }

    public static String resolveKey(String origin) {
        // In test mode the key built from "test_" and origin is used when hasKey finds it;
        // otherwise origin is returned unchanged.
        if (RemoteConfigDebug.isTestEnabled(AppContextHolder.application)) {
            String testKey = android.support.v4.media.session.StringConcatHelper.e("test_", origin);
            if (hasKey(testKey)) {
                return testKey;
            }
        }
        return origin;
    }

    public static boolean isReady() {
        return firebaseRemoteConfig != null && frcReady;
    }

    /**
     * The listener must be a RemoteConfigInitializer, because it is cast to one before each call.
     */
    public static void onRemoteConfigRefreshed(boolean isInitialFetch) {
        if (!readyNotified) {
            readyNotified = true;
            logger.debug("OnReady callback hasn't called. Call onReady callback");
            if (listener != null) {
                ((RemoteConfigInitializer) listener).onInitialized();
            }
        } else {
            if (isInitialFetch) {
                // The class lock stops concurrent refresh calls from interleaving the read and the
                // update of lastRefreshValue.
                synchronized (RemoteConfigHelper.class) {
                    logger.debug("==> onFrcRefreshed");
                    long testValue = getLong("");
                    // Fires when nothing positive is stored or the value changed: stored 0 and
                    // read 5 fires and stores 5, a second 5 is skipped, and a later 7 fires again.
                    if (lastRefreshValue <= 0 || lastRefreshValue != testValue) {
                        lastRefreshValue = testValue;
                        if (listener != null) {
                            ((RemoteConfigInitializer) listener).onRefreshed();
                        }
                    }
                }
            }
        }
    }


    public interface RemoteConfigListener {
    }
}
