/*
 * Builds the two native ad card binders. Both use the same ad layout and differ only in the
 * placeholder, so each screen shows its own placeholder while it waits. Each call returns a new
 * binder.
 */
package app.data2;

import app.tasks.NativeAdViewBinder;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The native ad card layouts of the dialogs and screens: the ad's layout, and the placeholder shown
 * in its container until an ad arrives (NativeAdViewBinder.inflateInto).
 */
public final class AdConfigManager {

    /** The card of the progress and download dialogs. */
    public static NativeAdViewBinder createNativeAdLayout3() {
        return new NativeAdViewBinder(R.layout.view_app_ads_main_feature, R.layout.view_ads_native_3_placeholder);
    }

    /** The bottom card of the poster center. */
    public static NativeAdViewBinder createNativeAdLayout6() {
        return new NativeAdViewBinder(R.layout.view_app_ads_main_feature, R.layout.view_ads_native_6_placeholder);
    }
}
