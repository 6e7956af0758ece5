/*
 * Turns one push item into a posted notification. dispatch maps the custom action type to a
 * PushConfig holding a target family, tag, label and action string. It reads the item's text and
 * image fields and builds a resource URL from the item's guid. It then creates one of three
 * notification kinds. Each kind is handed a map of images to load, and its listener posts the
 * notification once loading finishes. The two string arrays are matched case-insensitively through
 * FilterPredicate mode 0 to decide the family.
 */
package autopush;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.ads.admob.ActionDispatcher;
import app.api.ApiClient;
import app.model.text.BaseTextInfo;
import app.model.text.ExtendedTextInfo;
import app.model.text.JsonPushData;
import app.sticker.PushImage;

import ads.max.DispatchCallback;

import app.listener2.ForwardingListener;

import app.log2.AppContextHolder;

import java.util.Arrays;

import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;


import push.BasePushNotification;
import push.CustomPushNotification;
import push.JsonPushNotification;
import push.PushNotifier;

public final class PushNotificationManager {

    public static volatile PushNotificationManager instance;

    /**
     * Notification family: Resource for content types, Customer_Back for return-style messages,
     * Json for the plain JSON notification and any unrecognised type.
     */
    public enum TargetType {
        Resource,
        Customer_Back,
        Json,
    }

    /**
     * Immutable bundle of the family and the three strings passed into the notification data.
     */
    public static final class PushConfig {
        public final TargetType type;
        public final String tag;
        public final String label;
        public final String action;

        public PushConfig(TargetType type, String tag, String label, String action) {
            this.type = type;
            this.tag = tag;
            this.label = label;
            this.action = action;
        }
    }

    public final String[] sourceTypes = {
            "type_poster",
            "type_sticker",
            "type_background"
    };

    public final String[] customerBackTypes = {
            "customer_back_type_sticker",
            "customer_back_type_poster",
            "customer_back_type_background",
            "customer_back_type_upgrade"
    };

    /**
     * Same double-checked lazy singleton as AutoPushUtils, relying on the volatile field.
     */
    public static PushNotificationManager getInstance() {
        if (instance == null) {
            synchronized (PushNotificationManager.class) {
                if (instance == null)
                    instance = new PushNotificationManager();
            }
        }
        return instance;
    }

    /**
     * A null item is ignored. The other fields are read with optString, which yields "" rather
     * than null for missing keys.
     */
    public final void dispatch(String pushGuid, String customActionType, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        Context application = AppContextHolder.application;
        PushConfig pushConfig;
        // "type_normal" and every type matching neither array end up with the same Json config.
        if (customActionType.equalsIgnoreCase("type_normal")) {
            pushConfig = new PushConfig(TargetType.Json, "message json notification", "message json notification", "action_jump_json_notification");
        } else if (Arrays.stream(sourceTypes).anyMatch(new FilterPredicate(customActionType, 0))) {
            // 65535 is the largest char value and serves as "no match". "type_sticker" leaves it
            // unchanged, and any value other than 0 or 1 selects the sticker config.
            char typeIndex = 65535;
            switch (customActionType) {
                case "type_background":
                    typeIndex = 0;
                    break;
                case "type_poster":
                    typeIndex = 1;
                    break;
            }
            if (typeIndex != 0) {
                pushConfig = (typeIndex != 1) ? new PushConfig(TargetType.Resource, "message sticker", "message sticker", "action_jump_sticker") : new PushConfig(TargetType.Resource, "message poster", "message poster", "action_jump_poster");
            } else {
                pushConfig = new PushConfig(TargetType.Resource, "message background", "message background", "action_jump_background");
            }
        } else if (Arrays.stream(customerBackTypes).anyMatch(new FilterPredicate(customActionType, 0))) {
            // "customer_back_type_upgrade" has no case of its own, so it reaches -1 and the
            // upgrade config, as does any differently cased match.
            int backIndex;
            switch (customActionType) {
                case "customer_back_type_background":
                    backIndex = 0;
                    break;
                case "customer_back_type_poster":
                    backIndex = 1;
                    break;
                case "customer_back_type_sticker":
                    backIndex = 2;
                    break;
                default:
                    backIndex = -1;
                    break;
            }
            switch (backIndex) {
                case 0:
                    pushConfig = new PushConfig(TargetType.Customer_Back, "message background", "message background", "action_jump_customer_back_background");
                    break;
                case 1:
                    pushConfig = new PushConfig(TargetType.Customer_Back, "message poster", "message poster", "action_jump_customer_back_poster");
                    break;
                case 2:
                    pushConfig = new PushConfig(TargetType.Customer_Back, "message sticker", "message sticker", "action_jump_customer_back_sticker");
                    break;
                default:
                    pushConfig = new PushConfig(TargetType.Customer_Back, "message upgrade", "message upgrade", "action_jump_customer_back_upgrade");
                    break;
            }
        } else {
            pushConfig = new PushConfig(TargetType.Json, "message json notification", "message json notification", "action_jump_json_notification");
        }
        String resourceGuid = jsonObject.optString("guid");
        String title = jsonObject.optString("title");
        String content = jsonObject.optString("content");
        String logo = jsonObject.optString("logo");
        String background = jsonObject.optString("background");
        ApiClient instance = ApiClient.getInstance();
        Uri.Builder buildUpon = Uri.parse(ApiClient.getApiBaseUrl(instance.application)).buildUpon().appendEncodedPath("resource").appendEncodedPath(resourceGuid);
        instance.appendCommonParams(buildUpon);
        // The resource guid is appended to the path before the query built by appendCommonParams,
        // e.g. ".../resource/abc?params" for guid "abc"; an absent guid leaves a trailing "/".
        String resourceUrl = buildUpon.build().toString();
        // Each family below builds its own data object from the shared fields and queues images
        // under fixed keys that the listeners read back.
        if (pushConfig.type == TargetType.Resource) {
            BaseTextInfo baseTextInfo = new BaseTextInfo(pushGuid, pushConfig.tag, pushConfig.label, pushConfig.action, resourceGuid, title, content, logo, resourceUrl);
            ArrayMap arrayMap = new ArrayMap();
            PushImage backgroundItem = new PushImage();
            if (!TextUtils.isEmpty(background)) {
                backgroundItem.path = background;
            }
            // The Resource family always queues a background entry, even when its path stays unset
            // because the item has no background.
            arrayMap.put("background_image_url", backgroundItem);
            PushNotifier resourcePushNotification = new PushNotifier(baseTextInfo);
            // With its images loaded, the background becomes the banner and the notification is posted.
            resourcePushNotification.loadResources(arrayMap, result -> {
                PushImage backgroundImage = result.get("background_image_url");
                if (backgroundImage != null) {
                    // If the result has no background entry, the banner keeps its previous value
                    // and the notification is still built and shown.
                    resourcePushNotification.banner = backgroundImage.bitmap;
                }
                resourcePushNotification.buildCustomViews();
                resourcePushNotification.showNotification();
            });
        } else if (pushConfig.type == TargetType.Customer_Back) {
            String icon = jsonObject.optString("icon");
            // A missing head_title or head_content falls back to the app's string resources,
            // unlike the other fields, which default to "".
            String headTitle = jsonObject.optString("head_title", application.getString(R.string.head_title));
            String headContent = jsonObject.optString("head_content", application.getString(R.string.head_content));
            String imageUrl = jsonObject.optString("image_url");
            ExtendedTextInfo extendedTextInfo = new ExtendedTextInfo(pushGuid, pushConfig.tag, pushConfig.label, pushConfig.action, resourceGuid, title, content, logo, resourceUrl, background, headTitle, headContent, icon, imageUrl);
            ArrayMap arrayMap = new ArrayMap();
            PushImage backgroundItem = new PushImage();
            if (!TextUtils.isEmpty(background)) {
                backgroundItem.path = background;
                // Unlike the Resource branch, the background is queued only when a path is
                // present.
                arrayMap.put("background_image_url", backgroundItem);
            }
            PushImage iconItem = new PushImage();
            // The icon takes precedence over the logo when both are present.
            if (!TextUtils.isEmpty(icon)) {
                logo = icon;
            }
            if (!TextUtils.isEmpty(logo)) {
                iconItem.path = logo;
                // With both icon and logo empty, no icon entry is queued at all.
                arrayMap.put("icon_image_url", iconItem);
            }
            BasePushNotification customPushNotification = new CustomPushNotification(extendedTextInfo);
            // Completion of the image load is handled by an ActionDispatcher bound to this
            // notification.
            customPushNotification.loadResources(arrayMap, new ActionDispatcher(customPushNotification, 27));
        } else if (pushConfig.type == TargetType.Json) {
            JsonPushData jsonPushData = new JsonPushData(pushGuid, pushConfig.tag, pushConfig.label, pushConfig.action, resourceGuid, title, content, logo, resourceUrl);
            ArrayMap arrayMap = new ArrayMap();
            PushImage backgroundItem = new PushImage();
            if (!TextUtils.isEmpty(background)) {
                backgroundItem.path = background;
            }
            // As in the Resource branch, the background entry is queued even without a path.
            arrayMap.put("background_image_url", backgroundItem);
            BasePushNotification jsonPushNotification = new JsonPushNotification(jsonPushData);
            // Completion of the image load is handled by a ForwardingListener bound to this
            // notification.
            jsonPushNotification.loadResources(arrayMap, new ForwardingListener(jsonPushNotification, 18));
        }
    }
}
