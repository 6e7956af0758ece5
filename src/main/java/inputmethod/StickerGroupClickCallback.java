/*
 * Stores only the object the dispatcher acts on. It is typed as Object, so whoever reads it must
 * cast it.
 */
package inputmethod;

import app.adapter.StickerGroupAdapter;

/**
 * The sticker group row's listener on the start-edit screen: db.ClickDispatcher kind 24 opens the
 * clicked group's store preview from target.
 */
public final class StickerGroupClickCallback implements StickerGroupAdapter.StickerCallback {
    /**
     * Set once by the constructor and never changed here.
     */
    public final Object target;

    public StickerGroupClickCallback(Object target) {
        this.target = target;
    }
}
