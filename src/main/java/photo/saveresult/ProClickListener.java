/*
 * One listener class serves both pro entries of the save result page; kind picks the purchase
 * source string passed to ProLicenseUpgradeActivity.start.
 */
package photo.saveresult;

import android.content.Context;
import android.view.View;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

/**
 * The save result page's pro entries: 0 the pro banner, 1 the create-video entry, which is a pro
 * feature. Both open the pro page, with the entry as the purchase source.
 */
public final class ProClickListener implements View.OnClickListener {
    public final PhotoSaveResultFragment fragment;
    public final int kind;

    public ProClickListener(PhotoSaveResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        // A fragment that is no longer attached has no context, so the click is ignored.
        if (context == null) {
            return;
        }
        ProLicenseUpgradeActivity.start(context, kind == 0 ? "save_result_pro" : "save_result_video");
    }
}
