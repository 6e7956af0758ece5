/*
 * Reads the holder's position at click time rather than at bind time, so a row that has moved
 * since binding still removes the photo now at its position. It reaches the adapter through the
 * holder's owner field.
 */
package editor.picker;

import android.view.View;

/**
 * The delete button of a row of the selected-photos strip: hands the row's position to the
 * strip's remove listener.
 */
public final class RemovePhotoClickListener implements View.OnClickListener {
    public final SelectedPhotoAdapter.PreviewHolder holder;

    public RemovePhotoClickListener(SelectedPhotoAdapter.PreviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        SelectedPhotoAdapter adapter = holder.owner;
        // A row that is being removed or moved has no position; the click is ignored then.
        if (position >= 0 && adapter.removeListener != null) {
            adapter.removeListener.onItemRemove(position);
        }
    }
}
