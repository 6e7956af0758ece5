/*
 * Banner listener for the single selector. When an ad is shown, it removes the placeholder view
 * from the top card container and nulls the field. Later calls then find nothing to remove.
 */
package app.photopicker.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

public final class SingleSelectorAdRemover implements AdsManager.BannerAdListener {

    public final PhotosSingleSelectorActivity activity;

    public SingleSelectorAdRemover(PhotosSingleSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        PhotosSingleSelectorActivity activity = this.activity;
        ViewGroup container = activity.mSelectTopCardContainer;
        if (container != null) {
            View placeholder = activity.mPlaceHolderView;
            if (placeholder != null) {
                container.removeView(placeholder);
                activity.mPlaceHolderView = null;
            }
        }
    }
}
