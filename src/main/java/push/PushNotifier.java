/*
 * Turns push data into a system notification with custom layouts; both methods do nothing unless
 * the data is a BaseTextInfo. buildCustomViews fills collapsedView (Android 12 and later only) and
 * expandedView from the title, content, action and banner bitmap. For that reason banner must be
 * set before it runs, and it must run before showNotification. showNotification then makes sure
 * the channel exists and builds the content and delete intents. It attaches the views to a
 * NotificationCompat builder kept in builder and posts the result after clearing this app's
 * earlier notifications.
 */
package push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.compose.ui.graphics.NotificationChannelFactory;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.StringUtils;

import java.util.Random;

import app.log2.Logger;
import app.model.text.BaseTextInfo;
import app.model.text.PushData;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Used to display push messages.
 */
public final class PushNotifier extends BasePushNotification {
    public static final Logger LOG = Logger.create(PushNotifier.class);

    /**
     * Optional banner image; when it is null, both layouts fall back to the default push
     * background drawable.
     */
    public Bitmap banner;

    public PushNotifier(PushData pushData) {
        super(pushData);
    }

    public final void showNotification() {
        BaseTextInfo bannerInfo = this.pushData instanceof BaseTextInfo ? (BaseTextInfo) this.pushData : null;
        if (bannerInfo == null) {
            return;
        }
        String channelId = bannerInfo.channelId;
        // Channels exist only from Android 8 on. Creating a channel with an id that already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager systemService = (NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (systemService != null) {
                systemService.createNotificationChannel(NotificationChannelFactory.b(channelId, bannerInfo.channelName));
            }
        }
        Bundle bundle = new Bundle();
        // The same bundle, tag and action go into both the content intent and the delete intent,
        // so a tap and a dismissal carry the same push details.
        bundle.putString("source_url", bannerInfo.sourceUrl);

        String tag = bannerInfo.tag;
        String actionCode = bannerInfo.action;
        PendingIntent createContentIntent = createContentIntent(bundle, tag, actionCode);

        Context context = this.app;
        String title = bannerInfo.title;
        String content = bannerInfo.content;
        // On Android 12 and later, the compact collapsed layout is the normal view and the
        // expanded layout is the big view. Earlier versions use the expanded layout for both,
        // because buildCustomViews does not build the collapsed view there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setTicker(title);
            builder.setSmallIcon(2131231913);
            builder.setColor(context.getResources().getColor(R.color.color_notification_icon_bg));
            builder.setCustomContentView(collapsedView);
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder.setCustomBigContentView(expandedView);
            builder.setContentIntent(createContentIntent);
            builder.setDeleteIntent(createDeleteIntent(bundle, tag, actionCode));
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            // Secret visibility keeps the notification off the lock screen. High priority asks for
            // heads-up display on versions that read priority rather than channel importance.
            builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            this.builder = builder;
        } else {
            NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context, channelId);
            builder2.setContentTitle(title);
            builder2.setContentText(content);
            builder2.setTicker(title);
            builder2.setSmallIcon(2131231913);
            builder2.setColor(context.getResources().getColor(R.color.color_notification_icon_bg));
            builder2.setCustomContentView(expandedView);
            builder2.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder2.setCustomBigContentView(expandedView);
            builder2.setContentIntent(createContentIntent);
            builder2.setDeleteIntent(createDeleteIntent(bundle, tag, actionCode));
            builder2.setWhen(System.currentTimeMillis());
            builder2.setAutoCancel(true);
            builder2.setVisibility(NotificationCompat.VISIBILITY_SECRET);
            builder2.setPriority(NotificationCompat.PRIORITY_HIGH);
            this.builder = builder2;
        }
        // The heads-up view follows the same version split: collapsed on Android 12 and later,
        // expanded before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.builder.setCustomHeadsUpContentView(collapsedView);
        } else {
            this.builder.setCustomHeadsUpContentView(expandedView);
        }
        Notification build = this.builder.build();
        // nextInt(100) returns 0 to 99, so the id falls between 100 and 199; for example, a draw
        // of 37 gives id 137.
        int nextInt = new Random().nextInt(100) + 100;
        NotificationManager systemService2 = (NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemService2 != null) {
            // cancelAll removes every notification this app has posted, so only the new one is
            // left showing.
            systemService2.cancelAll();
            systemService2.notify(nextInt, build);
        }
    }

    public final void buildCustomViews() {
        BaseTextInfo bannerInfo = this.pushData instanceof BaseTextInfo ? (BaseTextInfo) this.pushData : null;
        if (bannerInfo == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            collapsedView = new RemoteViews(this.app.getPackageName(), R.layout.notification_custom_small);
            String title = bannerInfo.title;
            String content = bannerInfo.content;
            LOG.debug("title = " + title + " content = " + content);
            // If the title or content is empty, or is the literal text "null" in any case, the
            // text block is hidden and only the banner image shows. Otherwise the text block shows
            // and the banner image is hidden.
            if (StringUtils.isEmpty(title) || StringUtils.isEmpty(content) || "null".equalsIgnoreCase(title) || "null".equalsIgnoreCase(content)) {
                collapsedView.setViewVisibility(R.id.ll_small_push_layout, View.GONE);
                collapsedView.setViewVisibility(R.id.iv_banner_background, View.VISIBLE);
            } else {
                if (!StringUtils.isEmpty(title)) {
                    collapsedView.setTextViewText(com.elvalia.croppylib.R.id.tv_title, title);
                }
                if (!StringUtils.isEmpty(content)) {
                    collapsedView.setTextViewText(com.elvalia.croppylib.R.id.tv_content, content);
                }
                collapsedView.setViewVisibility(R.id.ll_small_push_layout, View.VISIBLE);
                collapsedView.setViewVisibility(R.id.iv_banner_background, View.GONE);
            }
            // The banner bitmap is used when present; otherwise the default push background is
            // shown.
            if (banner != null) {
                collapsedView.setImageViewBitmap(R.id.iv_banner_background, this.banner);
            } else {
                collapsedView.setImageViewResource(R.id.iv_banner_background, R.drawable.keep_img_push_bg_default);
            }
            int defIconDrawable = R.drawable.img_push_notification_stickers;
            String actionCode = bannerInfo.action;
            // A null action throws NullPointerException in this string switch. Any action other
            // than the two listed keeps the stickers icon.
            switch (actionCode) {
                case "action_jump_background":
                    defIconDrawable = R.drawable.img_push_notification_background;
                    break;
                case "action_jump_poster":
                    defIconDrawable = R.drawable.img_push_notification_template;
                    break;
            }
            collapsedView.setImageViewResource(R.id.iv_push_type, defIconDrawable);
        }
        // Built on every version, with the high layout hidden and the banner image always visible.
        expandedView = new RemoteViews(this.app.getPackageName(), R.layout.notification_custom);
        expandedView.setViewVisibility(R.id.rl_high_layout, View.GONE);
        // The default background is set first so the image view is never empty, then replaced by
        // the banner bitmap if one exists.
        expandedView.setImageViewResource(R.id.iv_banner_background, R.drawable.keep_img_push_bg_default);
        if (banner != null) {
            expandedView.setImageViewBitmap(R.id.iv_banner_background, this.banner);
        }
        expandedView.setViewVisibility(R.id.iv_banner_background, View.VISIBLE);
    }
}
