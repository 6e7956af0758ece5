/*
 * Posts a notification for JsonPushData. buildJsonViews creates the expanded layout, and on
 * Android 12 and later also a collapsed one, with a default banner that bannerBitmap replaces when
 * set. showJsonNotification builds the views if they are missing and requires a channel id and a
 * push id. It puts any source URL into the intent extras, picks views by SDK level, clears the
 * app's shown notifications and posts the new one, logging any failure instead of throwing.
 */
package push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.model.text.JsonPushData;
import app.model.text.PushData;
import app.log2.Logger;

import com.blankj.utilcode.util.StringUtils;

import java.util.Random;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class JsonPushNotification extends BasePushNotification {
    public static final Logger LOG4 = Logger.create(JsonPushNotification.class);

    // big style image
    public Bitmap bannerBitmap;

    public JsonPushNotification(PushData pushData) {
        super(pushData);
    }

    /**
     * Returns without posting anything on the wrong data type, missing views, an empty channel id
     * or an empty push id, and gives the caller no signal.
     */
    public void showJsonNotification() {
        PushData pushData   = this.pushData;
        JsonPushData data   = null;
        if (pushData instanceof JsonPushData) {
            data = (JsonPushData) pushData;
        }

        if (data == null) {
            return;
        }

        // Builds lazily, so views prepared earlier by the caller are kept as they are.
        if (expandedView == null) {
            buildJsonViews();
        }

        // Still null only when buildJsonViews bailed out on the data type.
        if (expandedView == null) {
            return;
        }

        String channelId    = data.channelId;
        // The builder is created with this channel id, and on Android 8 and later a notification
        // without a valid channel is not shown.
        if (StringUtils.isEmpty(channelId)) {
            return;
        }

        String pushId       = data.pushId;
        if (StringUtils.isEmpty(pushId)) {
            return;
        }

        Bundle initBundle   = new Bundle();
        String sourceUrl    = data.sourceUrl;
        // The key is added only for a non-empty URL, so LandingActivity can treat a missing key as
        // "no source".
        if (!StringUtils.isEmpty(sourceUrl)) {
            initBundle.putString("source_url", sourceUrl);
        }

        String actionType   = data.actionType;
        // intent to show LandingActivity
        PendingIntent contentIntent = createContentIntent(initBundle, pushId, actionType);
        if (contentIntent == null) {
            return;
        }

        String title    = data.title;
        String content  = data.content;
        int icon = 2131231913;
        Context context = app;
        // Same SDK split as the custom notification: a separate collapsed view only on Android 12
        // and later, expandedView in both roles before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int color = context.getResources().getColor(R.color.color_notification_icon_bg);
            builder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(content);
            builder.setTicker(title);
            builder.setSmallIcon(icon)
                    .setColor(color)
                    .setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(createDeleteIntent(initBundle, pushId, actionType))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
        } else {
            builder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(content);
            builder.setTicker(title);
            builder.setSmallIcon(icon)
                    .setColor(context.getResources().getColor(R.color.color_notification_icon_bg))
                    .setContentIntent(contentIntent)
                    .setCustomContentView(expandedView)
                    .setCustomBigContentView(expandedView)
                    .setDeleteIntent(createDeleteIntent(initBundle, pushId, actionType))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomHeadsUpContentView(collapsedView);
        } else {
            builder.setCustomHeadsUpContentView(expandedView);
        }
        Notification result = builder.build();
        // Random id from 100 to 199.
        int notifyId = new Random().nextInt(100) + 100;
        NotificationManager manager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Any exception from clearing or posting is logged and swallowed, so the caller cannot
            // tell whether the notification appeared.
            try {
                manager.cancelAll();
                manager.notify(notifyId, result);
            } catch (Exception e) {
                LOG4.log("e = " + e);
            }
        }
    }

    /**
     * Returns without touching the views unless pushData is a JsonPushData.
     */
    public void buildJsonViews() {
        PushData pushData = this.pushData;
        JsonPushData data = null;
        if (pushData instanceof JsonPushData) {
            data = (JsonPushData) pushData;
        }

        if (data == null) {
            return;
        }

        Context context  = app;
        // Text is set only when non-empty; otherwise the layout's own text is left in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            collapsedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_json_small_layout);
            String title = data.title;
            if (!StringUtils.isEmpty(title)) {
                collapsedView.setTextViewText(com.elvalia.croppylib.R.id.tv_title, title);
            }
            String content = data.content;
            if (!StringUtils.isEmpty(content)) {
                collapsedView.setTextViewText(com.elvalia.croppylib.R.id.tv_content, content);
            }
        }

        expandedView = new RemoteViews(context.getPackageName(),
                R.layout.notification_json_layout);
        // The default banner is set first and is overwritten below only when a bitmap has been
        // loaded.
        expandedView.setImageViewResource(R.id.iv_banner_background, R.drawable.keep_img_push_bg_default);

        if (bannerBitmap != null) {
            expandedView.setImageViewBitmap(R.id.iv_banner_background, bannerBitmap);
        }
    }

}
