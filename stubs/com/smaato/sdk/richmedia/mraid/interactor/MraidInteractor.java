// Stand-in for the Smaato SDK's MRAID interactor (the SDK is not served): no rich media ad is ever shown (no fill).
package com.smaato.sdk.richmedia.mraid.interactor;

public final class MraidInteractor {
    public interface Callback {
        void processVisibilityParamsCheck();
    }

    public static void H(Callback callback) {
    }
}
