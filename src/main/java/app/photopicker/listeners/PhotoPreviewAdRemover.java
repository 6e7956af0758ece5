/*
 * Banner listener for the preview screen. When an ad is shown, it removes the placeholder view
 * from the banner container and clears the field. Later calls then find the field null and do
 * nothing.
 */
package app.photopicker.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.photopicker.ui.PhotoPreviewActivity;

public final class PhotoPreviewAdRemover implements AdsManager.BannerAdListener {

    public final PhotoPreviewActivity activity;

    public PhotoPreviewAdRemover(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        PhotoPreviewActivity activity = this.activity;
        ViewGroup container = activity.bannerContainer;
        if (container != null) {
            View placeholder = activity.bannerPlaceholderView;
            if (placeholder != null) {
                container.removeView(placeholder);
                activity.bannerPlaceholderView = null;
            }
        }
    }
}
