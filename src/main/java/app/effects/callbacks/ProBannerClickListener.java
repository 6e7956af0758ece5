/*
 * Click handler for the motion editor's pro banners, with the page chosen by type code. Code 0
 * opens the pro promotion page tagged ai_tools_bottom_banner, but only while the fragment has a
 * context. Any other code opens the pro page tagged effect_neon without that check.
 */
package app.effects.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.log2.Logger;
import util.CollectionUtils2;

import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

public final class ProBannerClickListener implements View.OnClickListener {
    public final int type;
    public final EditMotionFragment fragment;

    public ProBannerClickListener(EditMotionFragment frag, int t) {
        this.type = t;
        this.fragment = frag;
    }

    @Override
    public void onClick(View v) {
        int idx = type;
        Fragment frag = fragment;
        // Nonzero codes take the neon path and return before the context check below.
        if (idx != 0) {
            Logger l2 = EditMotionFragment.logger;
            FragmentActivity activity = frag.getActivity();
            ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
            CollectionUtils2.openProPage(activity, "effect_neon");
            return;
        }

        Logger l = EditMotionFragment.logger;
        // A fragment without a context ignores the click instead of opening a page from a missing
        // activity.
        boolean hasContext = frag.getContext() != null;
        if (hasContext) {
            CollectionUtils2.openProPromotionPage(frag.getActivity(), "ai_tools_bottom_banner");
        }
    }
}
