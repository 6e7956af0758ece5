/*
 * Search listener that opens the online image search, passing the single selector's scene and
 * multiple-choice flag. The target is stored as Object and cast on click, so it must be a
 * PhotosSingleSelectorActivity or the cast throws.
 */
package app.photopicker.listeners;

import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import app.dialog.SubmitDialogFragment;

public final class ResourceSearchLauncher
        implements SubmitDialogFragment.ResourceSearchListener {

    public final Object target;

    public ResourceSearchLauncher(Object target) {
        this.target = target;
    }

    @Override
    public void onSearchClick() {
        PhotosSingleSelectorActivity activity = (PhotosSingleSelectorActivity) this.target;
        ResourceSearchActivity.startOnlineImageSearch(activity, activity.mScene, activity.mIsMultiple);
    }
}
