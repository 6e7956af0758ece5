/*
 * Relays gesture callbacks from an IconModifyPosterItem to the PosterView reached through
 * holder.host. Unlike the photo and text listeners, it keeps no position and sets no current-item
 * field. It reports -1 for selection and clicks, and its only changes to shared state are to
 * posterItemViews and to other items' using state.
 */
package com.welvelix.photoeditor.poster;

import poster2.PosterItemHolder;

public final class PosterViewListener implements posteritem.ItemListener {
    public final PosterItemHolder      holder;
    public final IconModifyPosterItem view;

    public PosterViewListener(PosterItemHolder holder, IconModifyPosterItem view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onDelete() {
        // Only the view list is updated; no map entry or current-item reference is cleared for
        // icon items.
        holder.host.posterItemViews.remove(view);
    }

    @Override
    public final void onEdit() {

    }

    @Override
    public final void onTouchUp() {

    }

    @Override
    public final void onMove() {

    }

    @Override
    public final void onSelect() {
        PosterView.OnPosterItemSelectedListener listener = holder.host.onPosterItemSelectedListener;
        if (listener != null) {
            // -1 tells the listener that no photo item is selected when an icon item is chosen.
            listener.onPhotoItemSelected(-1);
        }
    }

    @Override
    public final void onTouchDown() {
        PosterItemView selfView = view;

        // This deselects every other item in the host's list by identity and leaves this view's
        // own using state as it is.
        for (PosterItemView iter : holder.host.posterItemViews) {
            if (iter != selfView) {
                iter.setUsing(false);
            }
        }
    }

    @Override
    public final void onDoubleTap() {
        PosterView.OnPosterItemSelectedListener listener = holder.host.onPosterItemSelectedListener;
        if (listener != null) {
            listener.onItemDoubleTap();
        }
    }

    @Override
    public final void onClick() {
        PosterView.OnPosterItemSelectedListener listener = holder.host.onPosterItemSelectedListener;
        if (listener != null) {
            listener.onItemClick(-1);
        }
    }

    @Override
    public final void onFocus() {
        // Focus on an icon item reaches no callback.
        PosterView.OnPosterItemSelectedListener listener = holder.host.onPosterItemSelectedListener;
    }
}
