/*
 * Looks up two ids for the device, the Google advertising id and the Firebase Analytics app
 * instance id, and hands both to a callback on the main thread. fetchIds runs the two blocking
 * lookups in turn on the caller's thread, then posts the outcome through a main-looper Handler.
 * The Firebase id is cached in the shared singleton once a lookup succeeds, so later calls return
 * it at once.
 */
package com.welvelix.license.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.log2.Logger;

public final class DeviceIdFetcher {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    public static volatile DeviceIdFetcher instance = null;
    public static final Logger logger = new Logger("GoogleIdUtility");
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String firebaseUserId;

    @NonNull
    public static DeviceIdFetcher getInstance() {
        if (instance == null) {
            synchronized (DeviceIdFetcher.class) {
                if (instance == null) {
                    instance = new com.welvelix.license.business.DeviceIdFetcher();
                }
            }
        }

        return instance;
    }

    /**
     * Blocks on the Play services lookup. Any exception is logged and becomes an empty string,
     * which fetchIds treats the same as having no id.
     */
    public static String getAdvertisingId(@NonNull Context context) {
        AdvertisingIdClient.Info adInfo;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            logger.error(null, e);
            adInfo = null;
        }

        if (adInfo != null) {
            return adInfo.getId();
        } else {
            return "";
        }
    }

    /**
     * Waits at most two seconds for the Firebase task. On timeout, failure or interrupt it returns
     * whatever is cached, which stays null until a lookup succeeds, so the next call tries again.
     * A task that finishes after the timeout still fills the cache for later calls.
     */
    public final String fetchFirebaseUserId(@NonNull Context context) {
        if (this.firebaseUserId == null) {
            try {
                final CountDownLatch latch = new CountDownLatch(1);
                logger.debug("===> begin query firebase userid ");
                FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public final void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful()) {
                            DeviceIdFetcher.this.firebaseUserId = task.getResult();
                        }

                        DeviceIdFetcher.logger.debug(new StringBuilder("firebase userid: ").append(DeviceIdFetcher.this.firebaseUserId).toString());
                        latch.countDown();
                    }
                });
                latch.await(2L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                logger.error(null, e);
            }
        }

        return this.firebaseUserId;
    }

    /**
     * Reads the advertising id and the Firebase user id (call it off the main thread); the
     * callback is told on the main thread, with failure when there is no advertising id.
     */
    public final void fetchIds(@NonNull Context context, @NonNull IdFetchCallback callback) {
        String advertisingId = getAdvertisingId(context);
        String userId = fetchFirebaseUserId(context);
        // Both lookups finish before the post, so the main thread only runs the callback. The
        // Firebase id may be null on either path.
        handler.post(() -> {
            if (advertisingId == null || advertisingId.isEmpty()) {
                callback.onFetchFailure(userId);
            } else {
                callback.onFetchSuccess(advertisingId, userId);
            }
        });
    }

    public interface IdFetchCallback {
        void onFetchSuccess(@NonNull String advertisingId, String firebaseUserId);

        void onFetchFailure(String firebaseUserId);
    }


}
