/*
 * Keeps the preview screen's current page in step with a snapping RecyclerView. On each
 * scroll-state change it finds the snapped view. Only when that view's adapter position differs
 * from the stored one does it update currentPosition, post the index in single-choice mode,
 * refresh the page label and notify the activity. Repeated state changes on the same page
 * therefore cause no work.
 */
package app.photopicker.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.event.banner.IndexHolder;

import com.welvelix.photoeditor.photopicker.ui.PhotoPreviewActivity;

import org.greenrobot.eventbus.EventBus;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PhotoPreviewScrollListener extends RecyclerView.OnScrollListener {

    public final PhotoPreviewActivity activity;

    public PhotoPreviewScrollListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        PhotoPreviewActivity activity = this.activity;
        View currentSnapView = activity.snapHelper.findSnapView(activity.layoutManager);
        // A null snap view leaves the stored position and the label untouched.
        if (currentSnapView == null) {
            return;
        }
        int adapterPosition = activity.layoutManager.getPosition(currentSnapView);
        if (activity.currentPosition == adapterPosition) {
            return;
        }
        activity.currentPosition = adapterPosition;
        // In single choice the picker follows the page shown; a multiple choice is left alone.
        if (activity.isSingle) {
            EventBus.getDefault().post(new IndexHolder(activity.currentPosition));
        }
        // The label is one-based: position 0 of 5 photos shows as 1 and 5.
        activity.indexTextView.setText(activity.getString(R.string.preview_current_number, activity.currentPosition + 1, activity.photos.size()));
        activity.onCurrentPhotoChanged();
    }
}
