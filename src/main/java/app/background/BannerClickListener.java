/*
 * Click handler for the editing fragment whose behavior is fixed by a kind code. Kind 0 logs a fit
 * event when the fragment still has a context, and any other kind syncs the fragment's background
 * state.
 */
package app.background;

import android.content.Context;

import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import app.log2.Logger;
import util.CollectionUtils2;

public final class BannerClickListener implements android.view.View.OnClickListener {
    public final EditCanvasFragment fragment;
    public final int kind;

    @Override
    public final void onClick(android.view.View v) {
        int kind = this.kind;
        EditCanvasFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Logger logger = fragment.LOG;
                Context context = fragment.getContext();
                // A fragment that is not attached returns a null context, and in that case the
                // click is ignored.
                if (context != null) {
                    ProLicenseBannerType enhance = ProLicenseBannerType.ENHANCE;
                    CollectionUtils2.logEvent(context, "fit");
                }
                break;
            default:
                Logger logger2 = fragment.LOG;
                fragment.syncBackgroundState();
                break;
        }
    }

    public BannerClickListener(EditCanvasFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
