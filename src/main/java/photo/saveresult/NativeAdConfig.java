/*
 * Describes the native ad shown on the photo save progress screen: its view layout, the ids of
 * each ad element, and a placeholder layout.
 */
package photo.saveresult;

import androidx.annotation.NonNull;

import com.elvalia.croppylib.R;

import ads.AdPlacement;
import ads.helper.NativeAdHelper;

public final class NativeAdConfig implements NativeAdHelper.NativeAdConfig {
    @Override
    @NonNull
    public final AdPlacement getAdStyle() {
        // The layout comes from the app's R class and the element ids come from the library's R
        // class, so each id must exist inside that layout.
        return new AdPlacement(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_app_ads_native_photo_save_progress,
                R.id.v_mediaViewContainer, R.id.iv_icon, R.id.tv_title, R.id.tv_body, R.id.v_options,
                R.id.btn_cta);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_ads_native_1_placeholder;
    }

    @Override
    public final boolean isCustomLayout() {
        // Returning false reports that the standard AdPlacement layout is used rather than a
        // custom one.
        return false;
    }

    @Override
    public final void onNoAdNeeded() {
    }

    @Override
    public final void prepareAdView() {
    }
}
