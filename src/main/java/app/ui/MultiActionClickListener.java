/*
 * Dialog button handler whose kind, fixed at construction, picks one action on the shared target:
 * deny a web permission request, cancel an HTTP auth challenge, dismiss a dialog fragment, or hand
 * the click to NativeAdPresenter.a. The target's runtime type must match the kind, or the cast
 * throws ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;

import com.welvelix.common.ui.view.ThWebView;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

import app.selnetro.ProTrialHost;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        // Each case returns right away, so exactly one action runs per click.
        switch (kind) {
            case 0:
                ((PermissionRequest) target).deny();
                return;
            case 1:
                {
                    HttpAuthHandler handler = (HttpAuthHandler) target;
                    handler.cancel();
                    return;
                }
            case 2:
                {
                    // The pro-trial dialog's negative button closes it.
                    androidx.fragment.app.DialogFragment callback = (androidx.fragment.app.DialogFragment) target;
                    callback.dismiss();
                    return;
                }
            default:
                // Any kind other than 0, 1 or 2 ends here, passing the dialog and the pressed
                // button through unchanged.
                NativeAdPresenter.a((NativeAdPresenter) target, dialog, which);
                return;
        }
    }
}
