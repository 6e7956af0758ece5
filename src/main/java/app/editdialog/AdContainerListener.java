/*
 * When the native ad fails to show, adds a placeholder layout to the exit dialog's ad container in
 * its place.
 */
package app.editdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;
import com.elvalia.croppylib.R;

public final class AdContainerListener implements AdsManager.AdShowListener {

    public final ExitConfirmDialogFragment owner;

    public final ViewGroup container;

    public AdContainerListener(ExitConfirmDialogFragment owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onAdFailedToShow() {
        Context c = owner.getContext();
        // getContext is null once the owning fragment is detached, so no placeholder is added
        // then.
        if (c != null) {
            View fallbackView = View.inflate(c, R.layout.view_ads_native_1_placeholder, null);
            // The placeholder spans the container's full width and takes only the height its
            // content needs.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(fallbackView, params);
        }
    }

}
