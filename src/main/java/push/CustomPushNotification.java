/*
 * Posts a custom-layout notification for ExtendedTextInfo push data. buildCustomViews must run
 * first: it fills collapsedView on Android 12 and later and always fills expandedView, using the
 * title, content, action type and the optional logoBitmap and bannerBitmap. showCustomNotification
 * then wraps those views in a builder with content and delete intents, picks which view serves
 * each role by SDK level, cancels the app's shown notifications and posts one with a random id.
 * Bitmaps only appear if they are set before buildCustomViews.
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

import androidx.core.app.NotificationCompat;

import app.model.text.ExtendedTextInfo;
import app.model.text.PushData;
import app.log2.Logger;

import com.blankj.utilcode.util.StringUtils;
import com.welvelix.photoeditor.more.customerback.bean.PushResourceBean;

import java.util.Random;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CustomPushNotification extends BasePushNotification {
    public static final Logger LOG3 = Logger.create(CustomPushNotification.class);

    /**
     * Optional logo for the expanded view; when null, a drawable chosen from the action type is
     * shown instead.
     */
    public Bitmap logoBitmap;
    /**
     * Optional banner for the expanded view's background; when null, a default drawable chosen
     * from the action type is shown.
     */
    public Bitmap bannerBitmap;

    public CustomPushNotification(PushData pushData) {
        super(pushData);
    }

    /**
     * Expects buildCustomViews to have run already; the views are read from the fields, never
     * rebuilt here.
     */
    public void showCustomNotification() {
        PushData pushInfo = this.pushData;
        ExtendedTextInfo ext = null;
        if (pushInfo instanceof ExtendedTextInfo) {
            ext = (ExtendedTextInfo) pushInfo;
        }

        Context context = app;
        if (ext != null) {
            String pushId   = ext.pushId;
            String channelId = ext.channelId;
            String actionType = ext.actionType;
            String title    = ext.title;
            String content  = ext.content;

            Bundle bundle = new Bundle();
            // The bean rides inside the extras bundle, which createContentIntent stores under
            // "intent_action_extras", so LandingActivity finds it nested one level down under
            // "customer_back_bean".
            PushResourceBean bean = new PushResourceBean(actionType, ext.resourceGuid, ext.title,
                    ext.subtitle, ext.actionName, ext.background);
            bundle.putParcelable("customer_back_bean", bean);

            int icon = 2131231913;
            PendingIntent intent = createContentIntent(bundle, pushId, actionType);
            // Android 12 and later get separate collapsed and expanded layouts. Older versions
            // reuse expandedView for both roles because buildCustomViews creates no collapsed view
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int color = context.getResources().getColor(R.color.color_notification_icon_bg);
                builder = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(title)
                        .setContentText(content);
                builder.setTicker(title);
                // Auto-cancel dismisses the notification on tap, VISIBILITY_SECRET hides it on a
                // secure lock screen, and high priority asks for heads-up display on versions
                // without notification channels.
                builder.setSmallIcon(icon)
                        .setColor(color)
                        .setCustomContentView(collapsedView)
                        .setCustomBigContentView(expandedView)
                        .setContentIntent(intent)
                        .setDeleteIntent(createDeleteIntent(bundle, pushId, actionType))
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
                        .setContentIntent(intent)
                        .setCustomContentView(expandedView)
                        .setCustomBigContentView(expandedView)
                        .setDeleteIntent(createDeleteIntent(bundle, pushId, actionType))
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                        .setPriority(NotificationCompat.PRIORITY_HIGH);
            }
        }

        // Heads-up display follows the same SDK split as the normal content view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomHeadsUpContentView(collapsedView);
        } else {
            builder.setCustomHeadsUpContentView(expandedView);
        }
        Notification result = builder.build();
        // nextInt(100) + 100 gives ids from 100 to 199.
        int notifyId = new Random().nextInt(100) + 100;
        NotificationManager manager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Removes every notification this app is showing, so this one replaces them rather
            // than stacking.
            manager.cancelAll();
            manager.notify(notifyId, result);
        }
    }

    /**
     * Does nothing unless pushData is an ExtendedTextInfo, leaving both view fields as they were.
     */
    public void buildCustomViews() {
        PushData rawText = this.pushData;
        ExtendedTextInfo text = null;
        if (rawText instanceof ExtendedTextInfo) {
            text = (ExtendedTextInfo) rawText;
        }

        if (text == null) {
            return;
        }

        String title    = text.title;
        String content  = text.content;
        LOG3.log("title = " + title + " content = " + content);

        Context context     = app;
        String actionType   = text.actionType;
        int imageRes;
        int bgRes;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            collapsedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_custom_small);
            // Hides the text block when either string is empty or is the literal text "null" in
            // any case, for example "NULL".
            if (StringUtils.isEmpty(title) || StringUtils.isEmpty(content)
                || "null".equalsIgnoreCase(title) || "null".equalsIgnoreCase(content)) {
                collapsedView.setViewVisibility(R.id.ll_customer, View.GONE);
            } else {
                if (!StringUtils.isEmpty(title)) {
                    collapsedView.setTextViewText(com.elvalia.croppylib.R.id.tv_title, title);
                }

                if (!StringUtils.isEmpty(content)) {
                    collapsedView.setTextViewText(com.elvalia.croppylib.R.id.tv_content, content);
                }
            }

            // Picks the collapsed image and background from the action type. Upgrade gets its own
            // pair; poster and sticker get their own images; any other action falls back to the
            // background image. Every non-upgrade action shares the plain small background.
            if (actionType.equals("action_jump_customer_back_upgrade")) {
                imageRes = R.drawable.keep_img_push_notification_upgrade;
                bgRes = R.drawable.keep_shape_notification_small_view_upgrade_bg;
            } else if (actionType.equals("action_jump_customer_back_poster")) {
                imageRes = R.drawable.img_push_notification_template;
                bgRes = R.drawable.keep_shape_notification_small_view_bg;
            } else if (actionType.equals("action_jump_customer_back_sticker")) {
                imageRes = R.drawable.img_push_notification_stickers;
                bgRes = R.drawable.keep_shape_notification_small_view_bg;
            } else {
                imageRes = R.drawable.img_push_notification_background;
                bgRes = R.drawable.keep_shape_notification_small_view_bg;
            }
            collapsedView.setImageViewResource(R.id.iv_push_type, imageRes);
            // RemoteViews can only invoke view methods by name, so the background is set by
            // calling setBackgroundResource with the resource id.
            collapsedView.setInt(R.id.tv_view, "setBackgroundResource", bgRes);
        }

        // expanded layout
        expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        // The banner background stays hidden in this layout; the banner is drawn through
        // iv_background instead.
        expandedView.setViewVisibility(R.id.iv_banner_background, View.GONE);
        // Unlike the collapsed view, only empty strings hide the text here, so a literal "null"
        // title is shown.
        if (StringUtils.isEmpty(title) || StringUtils.isEmpty(content)) {
            expandedView.setViewVisibility(R.id.ll_customer, View.GONE);
        } else {
            expandedView.setViewVisibility(R.id.ll_customer, View.VISIBLE);
            expandedView.setTextViewText(com.elvalia.croppylib.R.id.tv_title, title);
            expandedView.setTextViewText(com.elvalia.croppylib.R.id.tv_content, content);
        }

        if (logoBitmap != null) {
            expandedView.setImageViewBitmap(R.id.iv_logo, logoBitmap);
        } else {
            int logoRes;
            // Substring match, so any action type containing "_sticker" gets the sticker logo;
            // every other action gets the round launcher icon.
            if (actionType.contains("_sticker")) {
                logoRes = R.drawable.img_notification_sticker_default;
            } else {
                logoRes = R.mipmap.ic_launcher_round;
            }
            expandedView.setImageViewResource(R.id.iv_logo, logoRes);
        }

        // The arrow image distinguishes upgrade pushes from all other action types.
        if (actionType.equals("action_jump_customer_back_upgrade")) {
            expandedView.setImageViewResource(R.id.iv_director, R.drawable.keep_img_toolbar_origin_go);
        } else {
            expandedView.setImageViewResource(R.id.iv_director, R.drawable.img_toolbar_green_go);
        }

        // A loaded banner always wins; otherwise upgrade pushes get their own default background
        // and every other action gets the generic one.
        if (bannerBitmap != null) {
            expandedView.setImageViewBitmap(R.id.iv_background, bannerBitmap);
        } else {
            if (actionType.equals("action_jump_customer_back_upgrade")) {
                expandedView.setImageViewResource(R.id.iv_background, R.drawable.img_push_upgrade_bg_default);
            } else {
                expandedView.setImageViewResource(R.id.iv_background, R.drawable.keep_img_push_custom_bg_default);
            }
        }
    }
}
