/*
 * A callback from the pro tip dialog that opens the online image search for the picker activity it
 * was built with.
 */
package search;

import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import app.dialog.SubmitDialogFragment;

/**
 * Goes on to the online image search of the photo picker once the user has become pro from the
 * search's pro tip (SubmitDialogFragment).
 */
public final class OnlineSearchVipCallback implements SubmitDialogFragment.ResourceSearchListener {
    public final PhotosSelectorActivity activity;

    public OnlineSearchVipCallback(PhotosSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchClick() {
        // The picker's start type is passed by enum name, so the search screen receives a string
        // rather than the enum.
        ResourceSearchActivity.startOnlineImageSearch(activity, activity.startType.name(), false);
    }
}
