// Stand-in for the Vungle SDK's native ad presenter (the SDK is not served): no native ad is shown, so
// its privacy dialog's button has nothing to open.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public final class NativeAdPresenter {
    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
