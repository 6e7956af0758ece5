/*
 * Decides whether a special permission is granted through one lazily built, shared
 * SpecialPermissionRequest. AppConfig supplies the title, icon and background color for the
 * permission guide, all resolved through the application context. PermissionGrantCheck is the
 * one-method probe that NotificationTimeoutRunnable calls when it runs.
 */
package app.global;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ironsource.sdk.mediation.R;

import app.ads.admob.AdapterCallback;
import app.permission.PermissionGuide;
import app.permission.PermissionManager;

import androidx.appcompat.content.res.AppCompatResources;

import permission.SpecialPermissionRequest;

import app.permission.AccessibilityGuideText;

import androidx.core.content.ContextCompat;

public final class AppComponents {
    public static SpecialPermissionRequest primaryInstance;
    public static SpecialPermissionRequest secondaryInstance;
    public static final int[] orderedIndices = new int[]{4, 3, 2, 1};

    public static boolean isPermissionGranted(Context context) {
        // The instance is built on the first call only. Its callback is attached before the
        // instance is stored, so later calls reuse a fully wired object.
        if (primaryInstance == null) {
            PermissionGuide guide = PermissionManager.createHelper();
            SpecialPermissionRequest component = new SpecialPermissionRequest(guide, 5);
            component.callback = new AdapterCallback(15, guide, component);
            primaryInstance = component;
        }

        SpecialPermissionRequest component = primaryInstance;
        int state = component.getPermissionState(context);
        // A state of 1 means granted, and -1 falls through to checkPermission. Any other value
        // means not granted.
        return state == 1 || (state == -1 && component.checkPermission(context));
    }

    public interface PermissionGrantCheck {
        boolean isGranted();
    }

    public static final class AppConfig extends AccessibilityGuideText {
        public final Context appContext;

        public AppConfig(Context appContext) {
            // Keeps the application context, so a passed-in activity is not retained by this
            // object.
            this.appContext = appContext.getApplicationContext();
        }

        @Override
        public final String getTitle() {
            return this.appContext.getString(R.string.app_name);
        }

        public final Drawable getIconDrawable() {
            return AppCompatResources.getDrawable(this.appContext,
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.img_vector_fc_main_screen);
        }

        public final int getBackgroundColor() {
            return ContextCompat.getColor(this.appContext,
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.permission_slides_background);
        }
    }
}
