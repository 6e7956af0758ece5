/*
 * One class serves several listener interfaces and routes each call by kind, casting target to the
 * object that kind expects. onSuccess acts only for kind 2, and onNativeAdLoaded only for kinds 11
 * and 12; every other kind ignores those calls.
 */
package hooks;

import app.ui.adapter2.BackgroundResourceAdapter;
import android.view.View;

import com.velvotra.core.AdsManager;

import app.adapter.PosterCenterAdapter;
import app.assets.PosterManager;
import app.data2.AdConfigManager;
import app.dialog2.SavePhotoProgressFragment;
import app.editdialog.PermissionFragment;
import editor.text.panel.TextBgAdapter;
import photo.saveresult.NativeAdConfig;
import photo.saveresult.TemplatesFragment;

/**
 * A list's listener whose clicks are handled by the click dispatchers, which read the screen
 * from target: kind 9, the text panel's background-type tabs (app.listener.ClickDispatcher kind
 * 22 swaps the background list); kind 7, the canvas editor's background resources
 * (app.dialog3.ViewClickHandler kind 11 loads the chosen one); kind 24, the canvas editor's tabs
 * (app.listener.ClickDispatcher kind 19 shows the tab).
 * Kinds 11 and 12 show a loaded native ad: 11 in the save progress dialog's card, 12 in the AI
 * progress fragment's bottom card. Kind 1 is the poster center grid's item listener; kind 2 shows
 * the templates' poster groups once the posters have loaded.
 */
public final class AdLoadedCallback implements TextBgAdapter.TextBgListener,
        BackgroundResourceAdapter.OnBackgroundClickListener, app.ui.adapter2.FeatureAdapter.OnFeatureClickListener,
        AdsManager.NativeAdLoadListener, PosterCenterAdapter.ItemListener, PosterManager.PosterLoadListener {
    /**
     * Its runtime type must match kind; otherwise the cast in the handler throws a
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public AdLoadedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        // A poster load success is ignored by every kind except 2.
        if (kind == 2) {
            ((TemplatesFragment) target).loadPosterGroups();
        }
    }

    @Override
    public void onNativeAdLoaded() {
        // Kinds other than 11 and 12 ignore an ad load.
        switch (kind) {
            case 11: {
                // A shown card keeps the save interstitial away when the progress completes.
                SavePhotoProgressFragment fragment = (SavePhotoProgressFragment) target;
                // By the time the load callback arrives, the fragment may be detached or the ad
                // not ready; then nothing is shown.
                if (fragment.isAdded() && fragment.nativeAdHandle != null && fragment.nativeAdHandle.isReady()) {
                    fragment.adContainer.setVisibility(View.VISIBLE);
                    // Cleared first, so a repeated load callback does not stack a second ad view
                    // in the card.
                    fragment.adContainer.removeAllViews();
                    fragment.nativeAdHandle.show(fragment.adContainer, new NativeAdConfig().getAdStyle(),
                            "N_SaveProcessDialogCard", null);
                }
                break;
            }
            case 12: {
                // The ad replaces the placeholder that the fragment put in its card.
                PermissionFragment fragment = (PermissionFragment) target;
                // Same checks as kind 11: an attached fragment and a ready ad holder.
                if (fragment.isAdded() && fragment.adHolder != null && fragment.adHolder.isReady()) {
                    // Clearing the container removes the placeholder before the ad goes in.
                    fragment.adContainer.removeAllViews();
                    fragment.adHolder.show(fragment.adContainer, AdConfigManager.createNativeAdLayout3().buildViewBinder(),
                            "N_AiFunctionProgressing", null);
                }
                break;
            }
        }
    }
}
