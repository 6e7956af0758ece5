/*
 * Opens a companion app for a feature key, or its store page if that fails, then logs an analytics
 * event. When the given package is installed, the key picks either a launch intent for a fixed
 * package or a VIEW intent on a custom URI scheme with a target extra. The intent is started only
 * if an activity resolves it. If nothing starts, MarketHost opens the listing for the package, and
 * a second switch maps the key and the outcome to an event name.
 */
package promo;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.e0_2;

import app.log2.AppContextHolder;
import app.util.AppUtils;
import com.welvelix.common.ui.MarketHost;
import tracking.EventTracker;

public final class CrossPromoLauncher extends e0_2 {
    public static void openCrossPromotion(@NonNull String str, @NonNull String str2) {
        Intent launchIntentForPackage;
        Application context = AppContextHolder.context;
        // Installation is checked for str, while most launch intents below target package names
        // fixed per key rather than str itself.
        boolean isPackageInstalled = AppUtils.isPackageInstalled(context, str);
        boolean z = false;
        if (isPackageInstalled) {
            switch (str2) {
                case "face_show":
                    launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("ai.photo.editor.faceswap.avatar");
                    break;
                case "ai_art":
                    launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("ai.photo.generator.art.avatar.cartoon.paint");
                    break;
                case "photo_art":
                    launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("photoeditor.minebex.ai.editor.photoart");
                    break;
                case "slideshow":
                    // The slideshow key opens a tikshow scheme URI with target set to slideshow,
                    // not a package launch intent.
                    launchIntentForPackage = new Intent("android.intent.action.VIEW", Uri.parse("tikshow://open"));
                    launchIntentForPackage.putExtra("target", "slideshow");
                    break;
                case "ai_cartoon":
                    launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("ai.photo.art.style.avatar.cartoon");
                    break;
                case "ai_enhanced":
                    launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("photo.enhancer.ai.avatar.removal.cutout.retouch");
                    break;
                // Any key not listed above, including video_edit and video_collage, opens the
                // mixvideo scheme; only those two keys add a target extra.
                default:
                    Uri parse = Uri.parse("mixvideo://open");
                    launchIntentForPackage = new Intent("android.intent.action.VIEW", parse);
                    if (str2.equals("video_edit")) {
                        launchIntentForPackage.putExtra("target", "video_edit");
                    } else if (str2.equals("video_collage")) {
                        launchIntentForPackage.putExtra("target", "video_collage");
                    }
                    break;
            }
            // getLaunchIntentForPackage can return null, and resolveActivity returns null when
            // nothing handles the intent; either case leaves z false and leads to the store
            // fallback.
            if (launchIntentForPackage != null && launchIntentForPackage.resolveActivity(context.getPackageManager()) != null) {
                launchIntentForPackage.setFlags(268435456);
                context.startActivity(launchIntentForPackage);
                z = true;
            }
        }
        if (!z) {
            // Covers both an app that is not installed and one that is installed but could not be
            // launched.
            MarketHost.openMarket(context, str, "MineBex", str2, "CrossPromotion");
        }
        String str3 = null;
        // Only five keys produce an event. For example, face_show logs go_face_show when the app
        // opened and go_install_face_show otherwise, while keys such as ai_art or photo_art log
        // nothing.
        switch (str2) {
            case "face_show":
                if (z) {
                    str3 = "go_face_show";
                } else {
                    str3 = "go_install_face_show";
                }
                break;
            case "video_edit":
                if (z) {
                    str3 = "go_video_edit";
                } else {
                    str3 = "go_install_video_edit";
                }
                break;
            case "video_collage":
                if (z) {
                    str3 = "go_video_collage";
                } else {
                    str3 = "go_install_video_collage";
                }
                break;
            case "slideshow":
                if (z) {
                    str3 = "go_slideshow";
                } else {
                    str3 = "go_install_slideshow";
                }
                break;
            case "ai_enhanced":
                if (z) {
                    str3 = "go_ai_enhance";
                } else {
                    str3 = "go_install_ai_enabled";
                }
                break;
        }
        // str3 stays null for unmatched keys, so no event is sent for them.
        if (!TextUtils.isEmpty(str3)) {
            EventTracker.getInstance().trackEvent(str3, null);
        }
    }
}
