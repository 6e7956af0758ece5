/*
 * Ad show listener for PermissionFragment. When the native ad fails to show, it inflates a
 * placeholder view and adds it to the fragment's adContainer at full width and wrapped height.
 */
package app.editdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;
import com.elvalia.croppylib.R;

public final class NativeAdPlaceholderListener implements AdsManager.AdShowListener {

    public final PermissionFragment fragment;

    public NativeAdPlaceholderListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToShow() {
        PermissionFragment f = fragment;
        Context context = f.getContext();
        // A detached fragment has no context, so the method returns without inflating anything.
        if (context == null) {
            return;
        }
        // The view is inflated with no parent, so its size comes only from the params passed to
        // addView below.
        @SuppressLint("InflateParams") View fallbackView = View.inflate(context, R.layout.view_ads_native_1_placeholder, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        f.adContainer.addView(fallbackView, params);
    }

}
