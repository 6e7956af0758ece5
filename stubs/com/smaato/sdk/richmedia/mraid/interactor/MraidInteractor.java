// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor (not served): the MRAID
// bridge of a rich-media ad; no rich media ad is ever shown (no fill).
package com.smaato.sdk.richmedia.mraid.interactor;

import android.graphics.Rect;

public class MraidInteractor {

    public void handlePlayVideo(String url) {
    }

    /** Tells the callback the ad's new size. */
    public static void g(Rect rect, Callback callback) {
        callback.onSizeChange(rect);
    }

    public static void H(Callback callback) {
    }

    public interface Callback {
        void onSizeChange(Rect rect);

        void processVisibilityParamsCheck();
    }

    public static void e(String url, Callback callback) {
    }
}
