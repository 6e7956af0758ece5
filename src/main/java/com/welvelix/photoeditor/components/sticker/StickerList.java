/*
 * An ArrayList of stickers that calls one optional listener after a single-element add or remove.
 * Only add(E) and remove(Object) are overridden to notify; the other mutators inherited from
 * ArrayList are left as they are.
 */
package com.welvelix.photoeditor.components.sticker;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class StickerList<E> extends ArrayList<E> {
    /**
     * There is one listener slot: setting a new listener replaces the old one, and null turns
     * notification off.
     */
    private DataChangeListener mDataChangeListener;

    @Override
    public boolean add(E e) {
        boolean result = super.add(e);
        if (mDataChangeListener != null) {
            mDataChangeListener.onDataChanged();
        }
        return result;
    }

    @Override
    public boolean remove(@Nullable Object o) {
        // The listener fires even when nothing matched and result is false, so it also sees a call
        // for a removal that changed nothing.
        boolean result = super.remove(o);
        if (mDataChangeListener != null) {
            mDataChangeListener.onDataChanged();
        }
        return result;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        mDataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void onDataChanged();
    }
}
