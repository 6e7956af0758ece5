/*
 * Manages push messaging through a lazily created singleton. It subscribes and unsubscribes topics
 * via Firebase Messaging, builds a locale topic name, and reports the registration token as a
 * tracked event. Topic calls made while initialized is false are held in two sets instead of being
 * sent. Unsubscribe topics are written to TopicStore before the request goes out.
 * sendTokenToServer records the token, send time, license tier and version code in TopicStore's
 * preferences; updateTokenIfNeeded reads them back to decide whether to send again.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.v0_2;

import autopush.PushDataHandler;

import com.google.firebase.messaging.FirebaseMessaging;

import messaging.TopicSubscribeTask;
import messaging.TopicUnsubscribeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tracking.EventTracker;

import appdelegate.AppDelegateProvider;

import app.log2.Logger;
import common.PreferenceStore;

import app.purchase.ProStatusChecker;

import app.util.AppUtils;
import app.util.LocaleUtils;
import app.util.StringUtils;

public final class PushManager {
    public static final Logger log = new Logger("PushManager");
    public static volatile PushManager instance;
    /**
     * Must be set before getLocaleTopic, which dereferences it; the token methods treat null as
     * the free tier.
     */
    public static PushLicenseHolder pushSettings;
    public static PushDataHandler pushHandler;
    @NonNull
    public final Context appContext;
    /**
     * While false, the OrQueue methods add topics to the pending sets instead of sending them.
     */
    public volatile boolean initialized = false;
    /**
     * Sets, so a topic queued several times is stored once.
     */
    public final HashSet pendingSubscribeTopics = new HashSet<>();
    public final HashSet pendingUnsubscribeTopics = new HashSet<>();

    public PushManager(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Static, so it needs no instance; the result is only logged by SubscribeTopicListener.
     */
    public static void subscribeToTopic(String topic) {
        String message = android.support.v4.media.session.StringConcatHelper.e("Start subscribe topic: ", topic);
        Logger logger = log;
        logger.debug(message);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.getClass();
        TopicSubscribeTask topicSubscribeTask = new TopicSubscribeTask(topic, 0);
        // onSuccessTask runs the subscribe request only if the subscriber task succeeds.
        messaging.topicsSubscriberTask.onSuccessTask(topicSubscribeTask).addOnCompleteListener(new SubscribeTopicListener(topic));
    }

    public final void unsubscribeFromTopic(String topic) {
        String message = android.support.v4.media.session.StringConcatHelper.e("Start unsubscribeToTopic: ", topic);
        Logger logger = log;
        logger.debug(message);
        Context context = this.appContext;
        // The topic is saved to the stored list before the request is sent; the contains check
        // keeps that list free of duplicates.
        ArrayList unsubscribeTopics = TopicStore.getUnsubscribeTopics(context);
        if (!unsubscribeTopics.contains(topic)) {
            unsubscribeTopics.add(topic);
        }
        TopicStore.saveUnsubscribeTopics(context, unsubscribeTopics);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.getClass();
        TopicSubscribeTask unsubscribeTask = new TopicSubscribeTask(topic, 1);
        messaging.topicsSubscriberTask.onSuccessTask(unsubscribeTask).addOnCompleteListener(new TopicUnsubscribeListener(1, this, topic));
    }

    /**
     * Double-checked locking on the volatile field; the first caller's context supplies the
     * application context, and contexts from later calls are ignored.
     */
    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    public final String getLocaleTopic() {
        Context context = this.appContext;
        String region = AppUtils.getRegion(context).toLowerCase();
        String language = Locale.getDefault().getLanguage().trim().toLowerCase();
        PushManager pushManager = getInstance(context);
        pushManager.getClass();
        pushSettings.getClass();
        String topic;
        // Only languages in the supported list get a language-and-region topic; every other
        // language falls back to "misc".
        if (PushLicenseHolder.getSupportedLanguages().contains(language)) {
            topic = v0_2.l(language, "_", region);
        } else {
            language = "misc";
            topic = "misc";
        }
        return language.startsWith("") ? StringUtils.defaultIfEmpty(LocaleUtils.getLocale().getLanguage() + "_" + LocaleUtils.getLocale().getCountry(), "") : topic;
    }

    public final void sendTokenToServer(String token, String eventName) {
        // TextUtils.isEmpty treats null as empty, so neither sends or stores anything.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HashMap map = new HashMap();
        int length = token.length();
        // The token is sent in chunks of 90 characters
        int chunkCount = length / 90 + (length % 90 != 0 ? 1 : 0);
        // Example: a 200-character token gives 200/90 = 2 plus 1 for the remainder 20, so three
        // chunks at 0–89, 90–179 and 180–199; Math.min ends the last one at the token's end.
        for (int i = 0; i < chunkCount; i++) {
            map.put(androidx.activity.result.c_2.i("data_", i), token.substring(i * 90, Math.min((i + 1) * 90, length)));
        }
        PushLicenseHolder pushLicenseHolder = pushSettings;
        // Pro counts only when pushSettings is set, and the cast requires it to be an
        // AppDelegateProvider.
        boolean isProActive = pushLicenseHolder != null && ProStatusChecker.getInstance(((AppDelegateProvider) pushLicenseHolder).delegateManager.context).isProActive();
        map.put("", isProActive ? "true" : "false");
        EventTracker.getInstance().trackEvent(eventName, map);
        // These saved values are what updateTokenIfNeeded compares on later calls; they are
        // written after the event is tracked.
        PreferenceStore preferenceStore = TopicStore.prefs;
        Context context = this.appContext;
        preferenceStore.putString(context, "firebase_token", token);
        preferenceStore.putLong(context, "send_update_token_timestamp", System.currentTimeMillis());
        preferenceStore.putString(context, "dc_license", isProActive ? "license_pro" : "license_free");
        AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, context.getPackageName());
        // Without version info the stored version is left unchanged.
        if (versionInfo != null) {
            preferenceStore.putInt(context, versionInfo.versionCode, "dc_version");
        }
    }

    /**
     * Example: same tier, same token, last sent 25 hours ago, stored version 10 and current 11; no
     * early return applies, so an update is sent.
     */
    public final void updateTokenIfNeeded(@NonNull String token) {
        PreferenceStore preferenceStore = TopicStore.prefs;
        Context context = this.appContext;
        // The first ever call sends a "new" event and sets the flag, so every later call takes the
        // update path.
        if (!preferenceStore.getBoolean(context, "send_token_state_for_new_user", false)) {
            sendTokenToServer(token, "th_push_token_new");
            preferenceStore.putBoolean(context, "send_token_state_for_new_user", true);
            return;
        }
        PushLicenseHolder pushLicenseHolder = pushSettings;
        // A tier different from the one last stored skips every other check and sends an update at
        // once.
        if ((pushLicenseHolder != null && ProStatusChecker.getInstance(((AppDelegateProvider) pushLicenseHolder).delegateManager.context).isProActive() ? "license_pro" : "license_free").equals(preferenceStore.getString(context, "dc_license", ""))) {
            long lastSent = preferenceStore.getLong(context, "send_update_token_timestamp", 0L);
            long now = System.currentTimeMillis();
            TimeUnit timeUnit = TimeUnit.DAYS;
            // With the tier unchanged, at most one update is sent per day.
            if (now - lastSent < timeUnit.toMillis(1L)) {
                return;
            }
            String storedToken = preferenceStore.getString(context, "firebase_token", "");
            // A stored token that is non-empty and different skips the version check and sends.
            if (TextUtils.isEmpty(storedToken) || token.equals(storedToken)) {
                AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, context.getPackageName());
                int versionCode = versionInfo != null ? versionInfo.versionCode : 0;
                // With the token unchanged, only a positive version code that differs from the
                // stored one leads to a send.
                if (versionCode <= 0 || preferenceStore.getInt(context, 0, "dc_version") == versionCode) {
                    return;
                }
            }
        }
        sendTokenToServer(token, "th_push_token_update");
    }

    public final void subscribeTopicOrQueue(String topic) {
        if (this.initialized) {
            subscribeToTopic(topic);
        } else {
            this.pendingSubscribeTopics.add(topic);
        }
    }

    public final void unsubscribeTopicOrQueue(String topic) {
        if (this.initialized) {
            unsubscribeFromTopic(topic);
        } else {
            this.pendingUnsubscribeTopics.add(topic);
        }
    }
}
