/*
 * Relays gesture callbacks from a TextPosterItem to its PosterView. It tracks the selected text
 * item in the view's currentTextItemView and sends text-specific events to the
 * OnPosterItemSelectedListener when one is set. Selection and focus make this item current, and
 * delete removes it and clears the reference if it was current. Edit is reported only while some
 * text item is current, and clicks report -1 because text items carry no position.
 */
package com.welvelix.photoeditor.poster;

public final class TextPosterListener implements posteritem.ItemListener {
    public final PosterView manager;
    public final TextPosterItem       textItem;

    public TextPosterListener(PosterView repository, TextPosterItem textItem) {
        manager = repository;
        this.textItem = textItem;
    }

    @Override
    public final void onDelete() {
        // The view list is updated, and currentTextItemView is cleared if it was this item.
        manager.posterItemViews.remove(textItem);
        if (manager.currentTextItemView == textItem) {
            manager.currentTextItemView = null;
        }
        PosterView.OnPosterItemSelectedListener listener = manager.onPosterItemSelectedListener;
        if (listener != null) {
            // The listener hears of the deletion even when the removed item was not the current
            // one.
            listener.onTextItemDeleted();
        }
    }

    @Override
    public final void onEdit() {
        PosterView repository = manager;
        // Edit is passed on if any text item is current, not necessarily this one. After onDelete
        // has cleared the reference, edit events are dropped.
        if (repository.currentTextItemView != null) {
            PosterView.OnPosterItemSelectedListener listener = repository.onPosterItemSelectedListener;
            if (listener != null) {
                listener.onTextItemEdit();
            }
        }
    }

    @Override
    public final void onTouchUp() {
        // Nothing to report for text items on release.
        PosterView.OnPosterItemSelectedListener listener = manager.onPosterItemSelectedListener;
    }

    @Override
    public final void onMove() {
    }

    @Override
    public final void onSelect() {
        PosterView repository = manager;
        TextPosterItem item = textItem;
        // The item is made current before the listener gets it, so both refer to the same item
        // during the callback.
        repository.currentTextItemView = item;
        PosterView.OnPosterItemSelectedListener listener = repository.onPosterItemSelectedListener;
        if (listener != null) {
            listener.onTextItemSelected(item);
        }
    }

    @Override
    public final void onTouchDown() {
        TextPosterItem selfView = textItem;

        // This is the same deselect pass as the photo listener: every other item in the list has
        // its using state turned off, compared by identity.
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
        PosterView.OnPosterItemSelectedListener listener = manager.onPosterItemSelectedListener;
        if (listener != null) {
            listener.onItemClick(-1);
        }
    }

    @Override
    public final void onFocus() {
        // Focus only records this item as current. Unlike onSelect, it does not notify the
        // listener.
        manager.currentTextItemView = textItem;
    }
}
