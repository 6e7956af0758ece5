/*
 * Turns a tap on a recent emoji into a sticker: after checking the tapped position, it logs a
 * CLK_UseRecentSticker event carrying that position and passes the emoji's id to the item's
 * sticker listener, which it casts to the edit screen's sticker toolbar listener.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import java.util.HashMap;
import java.util.List;

import tracking.EventTracker;

/**
 * A tap in the recent-emoji row: the emoji is added to the photo as a sticker (the recent list
 * keeps its order; picks from the full grid update it).
 */
public final class RecentEmojiClickListener implements StickerEmojiAdapter.OnEmojiSelectedListener {

    public final StickerModelItem item;

    public RecentEmojiClickListener(StickerModelItem item) {
        this.item = item;
    }

    @Override
    public void onSelected(int emojiPosition, List<Integer> emojiIdList) {
        // A position outside the list, or an item with no listener, ends the call before anything
        // is logged, so such a tap is ignored and get() never sees a bad index.
        if (emojiPosition < 0 || emojiPosition >= emojiIdList.size() || item.stickerItemListener == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", emojiPosition);
        EventTracker.getInstance().trackEvent("CLK_UseRecentSticker", params);
        ((EditToolBarActivity.StickerToolBarListener) item.stickerItemListener).applySticker(emojiIdList.get(emojiPosition));
    }
}
