/*
 * Ad show listener for ExitConfirmDialog. When the native ad fails to show, it inflates a
 * placeholder layout into the given container at full width and wrapped height.
 */
package app.dialog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvotra.core.AdsManager;
import com.elvalia.croppylib.R;

public final class NativeAdPlaceholderListener implements AdsManager.AdShowListener {
    public final ExitConfirmDialog dialog;
    public final LinearLayout container;

    public NativeAdPlaceholderListener(ExitConfirmDialog exitConfirmDialog, LinearLayout container) {
        this.dialog = exitConfirmDialog;
        this.container = container;
    }

    @Override
    public final void onAdFailedToShow() {
        // The view is inflated with a null root, so its layout params are supplied explicitly
        // here.
        this.container.addView(View.inflate(this.dialog.getContext(), R.layout.view_ads_native_1_placeholder, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
