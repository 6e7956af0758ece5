/*
 * Creates the high-importance channel for push notifications from a caller-supplied id and name.
 * It only builds the object; registering it with NotificationManager is left to the caller.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The program's notification-channel helper (the shrinker moved it here): builds the channel that
 * push notifications are posted on. Channels exist from API 26 on; callers check the version.
 */
public final class NotificationChannelFactory {

    public static NotificationChannel b(String channelId, String channelName) {
        // Pushes show as heads-up notifications, so their channel is of high importance.
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    }
}
