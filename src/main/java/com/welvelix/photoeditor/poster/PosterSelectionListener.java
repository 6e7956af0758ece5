/*
 * Relays touch and gesture callbacks from one photo poster item to its PosterView. Most callbacks
 * record this item in the view's currentPhotoItemView or edit the view's shared collections, then
 * pass the event to the view's OnPosterItemSelectedListener if one is set. The position given at
 * construction is the index reported for select, click and focus events, and it is also the key
 * removed from photoViewMap on delete.
 */
package com.welvelix.photoeditor.poster;

public final class PosterSelectionListener implements posteritem.ItemListener {
    public final PosterView manager;
    public final int                  position;
    public final BasePosterItem       item;

    public PosterSelectionListener(PosterView manager, BasePosterItem item, int position) {
        this.manager = manager;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onDelete() {
        // Delete removes the item from the list and its entry from photoViewMap, keyed by the
        // boxed position, then clears currentPhotoItemView without checking whether this item was
        // the current one.
        this.manager.posterItemViews.remove(this.item);
        this.manager.photoViewMap.remove(Integer.valueOf(position));
        this.manager.currentPhotoItemView = null;
    }

    @Override
    public final void onEdit() {

    }

    @Override
    public final void onTouchUp() {
        // On release, -1 is reported only when no photo item is current. onTouchDown makes this
        // item current, so this fires only if something, such as onDelete, has cleared it since
        // the press.
        if (manager.currentPhotoItemView == null) {
            PosterView.OnPosterItemSelectedListener listener = manager.onPosterItemSelectedListener;
            if (listener != null) {
                listener.onPhotoItemSelected(-1);
            }
        }
    }

    @Override
    public final void onMove() {

    }

    @Override
    public final void onSelect() {
        BasePosterItem selected = item;
        // The item becomes current before the listener is told, so the two agree during the
        // callback.
        manager.currentPhotoItemView = selected;
        PosterView.OnPosterItemSelectedListener listener = manager.onPosterItemSelectedListener;
        if (listener != null) {
            listener.onPhotoItemSelected(position);
        }
    }

    @Override
    public final void onTouchDown() {
        BasePosterItem selfView = item;
        manager.currentPhotoItemView = selfView;

        // Every other item in the view's list has its using state turned off. The check is by
        // identity, so this item keeps its own state.
        for (PosterItemView iter : manager.posterItemViews) {
            if (iter != selfView) {
                iter.setUsing(false);
            }
        }
    }

    @Override
    public final void onDoubleTap() {
        PosterView.OnPosterItemSelectedListener listener = manager.onPosterItemSelectedListener;
        if (listener != null) {
            listener.onItemDoubleTap();
        }
    }

    @Override
    public final void onClick() {
        manager.currentPhotoItemView = item;
        PosterView.OnPosterItemSelectedListener listener = manager.onPosterItemSelectedListener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public final void onFocus() {
        manager.currentPhotoItemView = item;
        PosterView.OnPosterItemSelectedListener listener = manager.onPosterItemSelectedListener;
        if (listener != null) {
            // Focus passes the stored position to setRatio instead of a selection callback.
            listener.setRatio(position);
        }
    }
}
