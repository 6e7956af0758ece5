/*
 * When the bottom banner ad shows in the mirror editor, makes the ad container visible and removes
 * the pro placeholder view from it, so the ad takes the placeholder's place. A null placeholder is
 * skipped.
 */
package app.effects.callbacks;

import android.view.View;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;

public final class MirrorAdListener implements AdsManager.BannerAdListener {
    public final EditMirrorFragment fragment;

    public MirrorAdListener(EditMirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShowed() {
        EditMirrorFragment frag = fragment;
        frag.adsBottomCardContainer.setVisibility(View.VISIBLE);
        View placeholder = frag.bottomBannerProPlaceView;
        if (placeholder != null) {
            frag.adsBottomCardContainer.removeView(placeholder);
        }
    }
}
