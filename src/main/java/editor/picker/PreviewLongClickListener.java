/*
 * On a long press of a selected-photo preview, reaches the PhotosSelectorActivity through the
 * holder's owning adapter and starts an itemTouchHelper drag of that holder. It returns true to
 * consume the press even when no activity is set.
 */
package editor.picker;

import android.view.View;

import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

public final class PreviewLongClickListener implements View.OnLongClickListener {
    public final SelectedPhotoAdapter.PreviewHolder holder;

    public PreviewLongClickListener(SelectedPhotoAdapter.PreviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (holder.owner.selectorActivity != null) {
            ((PhotosSelectorActivity) holder.owner.selectorActivity).itemTouchHelper.startDrag(holder);
        }
        return true;
    }
}
