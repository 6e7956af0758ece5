/*
 * Fills in any missing bitmaps of a push notification's images, then hands the whole map to the
 * notification's resource callback on the main thread through AppContextHolder.post. Downloads run
 * one entry after another on whatever thread runs the task, and only kind 9 is accepted.
 */
package androidx.room;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.Map;

import app.log2.AppContextHolder;
import app.sticker.PushImage;
import push.BasePushNotification;

/**
 * The program's background task that the shrinker moved here (not Room's). Kind 9: a push
 * notification's images are downloaded (each entry's path is a URL), then the notification's
 * callback gets them on the main thread.
 */
public final class PushImagesLoadTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public PushImagesLoadTask(Object target, int kind, Object arg1, Object arg2) {
        this.target = target;
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        // Any other kind fails at once instead of casting arg1 and arg2 to the wrong types.
        if (kind != 9) {
            throw new IllegalStateException("Unknown kind: " + kind);
        }
        ArrayMap<String, PushImage> items = (ArrayMap<String, PushImage>) arg1;
        BasePushNotification.ResourcesCallback callback = (BasePushNotification.ResourcesCallback) arg2;
        for (Map.Entry<String, PushImage> entry : items.entrySet()) {
            PushImage item = entry.getValue();
            // Entries that are null, already hold a bitmap or have no path are skipped, so running
            // again on the same map only retries the entries that still lack a bitmap.
            if (item != null && item.bitmap == null && !TextUtils.isEmpty(item.path)) {
                item.bitmap = BasePushNotification.loadBitmap(item.path);
            }
        }
        // The callback always fires, even if some loads produced no bitmap, and receives the same
        // map object that was filled in place.
        AppContextHolder.post(() -> callback.onResourcesLoaded(items));
    }
}
