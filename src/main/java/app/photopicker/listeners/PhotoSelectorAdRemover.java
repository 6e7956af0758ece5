/*
 * Banner listener for the multi-photo selector. When an ad is shown, it removes the top banner
 * placeholder from its container and nulls the field. Later calls then find nothing to remove.
 */
package app.photopicker.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

public final class PhotoSelectorAdRemover implements AdsManager.BannerAdListener {

    public final PhotosSelectorActivity activity;

    public PhotoSelectorAdRemover(PhotosSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        PhotosSelectorActivity activity = this.activity;
        ViewGroup container = activity.topBannerContainer;
        if (container != null) {
            View placeholder = activity.topBannerPlaceholder;
            if (placeholder != null) {
                container.removeView(placeholder);
                activity.topBannerPlaceholder = null;
            }
        }
    }
}
