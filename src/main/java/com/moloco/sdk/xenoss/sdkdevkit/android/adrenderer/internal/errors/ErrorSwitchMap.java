/*
 * Builds a table once, when the class loads, from AdLoadError ordinals to case numbers 1 to 4 for
 * the four static-ad errors listed, so switch logic over AdLoadError can index it by ordinal.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public final class ErrorSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$AdLoadError;

    static {
        // Any AdLoadError not assigned below keeps 0. A listed constant that is missing at run
        // time throws NoSuchFieldError, which its own try absorbs so the other slots still fill.
        int[] mapping = new int[AdLoadError.values().length];
        try {
            mapping[AdLoadError.STATIC_AD_UNKNOWN_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdLoadError.STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdLoadError.STATIC_AD_WEBVIEW_RECEIVED_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdLoadError.STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$AdLoadError = mapping;
    }
}
