/*
 * Builds and posts a notification for a pushed resource. buildViews assembles a NotificationCompat
 * builder from pushData and the optional bitmap, and show then posts it. The two calls must come
 * in that order, because show does nothing before a build. The resource guid and URL travel in the
 * extras of both the tap intent and the dismiss intent.
 */
package push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.model.text.BaseTextInfo;
import app.model.text.PushData;

import java.util.Random;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The notification of a resource push: its title and text, and the pushed background image as a
 * big picture once it is loaded. A tap opens the resource through the landing screen.
 */
public final class ResourcePushNotification extends BasePushNotification {
    /** The loaded background image; the notification is plain text without it. */
    public Bitmap backgroundBitmap;

    /**
     * Passes the text info to BasePushNotification, which declares the pushData, app and builder
     * used below.
     */
    public ResourcePushNotification(BaseTextInfo baseTextInfo) {
        super(baseTextInfo);
    }

    /** Builds the notification from the push data and whatever images were loaded. */
    public void buildViews() {
        PushData data = this.pushData;
        // One bundle serves both intents, so the tap handler and the dismiss handler identify the
        // same resource.
        Bundle extras = new Bundle();
        extras.putString("resource_guid", data.resourceGuid);
        extras.putString("resource_url", data.sourceUrl);
        // A new builder is made on each call. Calling buildViews again after the image loads
        // replaces the text-only build.
        builder = new NotificationCompat.Builder(app, data.channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(data.title)
                .setContentText(data.content)
                .setContentIntent(createContentIntent(extras, data.pushId, data.actionType))
                .setDeleteIntent(createDeleteIntent(extras, data.pushId, data.actionType))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // With an image set, it appears both as the large icon and as the expanded big picture.
        if (backgroundBitmap != null) {
            builder.setLargeIcon(backgroundBitmap);
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(backgroundBitmap));
        }
    }

    /** Posts the built notification; the views must be built first. */
    public void show() {
        // show before buildViews posts nothing.
        if (builder == null) {
            return;
        }
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and in that case nothing is posted.
        if (manager != null) {
            // Ids fall in the range 100 to 199, as for the other pushes.
            manager.notify(new Random().nextInt(100) + 100, notification);
        }
    }
}
