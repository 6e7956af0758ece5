package app.touch;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import editor.picker.SelectedPhotoAdapter;

import java.util.Collections;

/**
 * Lets users reorder selected photos by dragging, with a vibration and a scale pulse when a drag
 * begins. Swiping and long-press dragging are both off, so a drag starts only when other code asks
 * the ItemTouchHelper to start it. Each move swaps the two entries in the adapter's photos list
 * and notifies the adapter, which keeps the data and the views in step.
 */
public final class ItemDragCallback extends ItemTouchHelper.Callback {

    /**
     * Typed as ItemSelectionListener, but onMove casts it back to SelectedPhotoAdapter, so only
     * that adapter works here.
     */
    public final ItemSelectionListener adapter;
    public final Vibrator vibrator;

    public ItemDragCallback(SelectedPhotoAdapter adapter, Vibrator vibrator) {
        this.adapter = adapter;
        this.vibrator = vibrator;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags 12 are LEFT|RIGHT (4+8), and swipe flags 3 are UP|DOWN (1+2). Swipe never
        // applies because isItemViewSwipeEnabled returns false.
        return makeMovementFlags(12, 3);
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items of different view types never trade places.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            SelectedPhotoAdapter photoAdapter = (SelectedPhotoAdapter) this.adapter;
            // Swapping the list first and then calling notifyItemMoved keeps the adapter's data in
            // line with what the RecyclerView shows.
            Collections.swap(photoAdapter.photos, fromPosition, toPosition);
            photoAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }
    }

    @Override
    public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public final void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // actionState 2 is ItemTouchHelper.ACTION_STATE_DRAG. Idle and swipe changes, and the null
        // holder on release, get no feedback.
        if (actionState == 2 && viewHolder != null) {
            if (this.vibrator != null) {
                this.vibrator.vibrate(100L);
            }

            View itemView = viewHolder.itemView;
            if (itemView != null) {
                // Over 500 ms the item shrinks to 0.8 at 125 ms, grows to 1.1 from 250 to 375 ms,
                // then returns to 1.0.
                Keyframe frame0 = Keyframe.ofFloat(0.0F, 1.0F);
                Keyframe frame1 = Keyframe.ofFloat(0.25F, 0.8F);
                Keyframe frame2 = Keyframe.ofFloat(0.5F, 1.1F);
                Keyframe frame3 = Keyframe.ofFloat(0.75F, 1.1F);
                Keyframe frame4 = Keyframe.ofFloat(1.0F, 1.0F);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, frame0, frame1, frame2, frame3, frame4);
                // Separate keyframe objects are built for the Y axis with the same curve, so both
                // axes scale together.
                frame0 = Keyframe.ofFloat(0.0F, 1.0F);
                frame1 = Keyframe.ofFloat(0.25F, 0.8F);
                frame2 = Keyframe.ofFloat(0.5F, 1.1F);
                frame3 = Keyframe.ofFloat(0.75F, 1.1F);
                frame4 = Keyframe.ofFloat(1.0F, 1.0F);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, frame0, frame1, frame2, frame3, frame4);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(itemView, scaleX, scaleY);
                animator.setDuration(500L);
                animator.start();
            }
        }
    }
}
