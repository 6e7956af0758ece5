/*
 * Fills the start screen's sticker group list when sticker loading completes, keeping at most the
 * first ten groups in load order and refreshing the adapter; the start of loading is ignored.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.List;
import java.util.stream.Collectors;

import app.adapter.StickerGroupAdapter;
import app.layout.task.StickerLoadTask;

public final class StickerLoadCallback implements StickerLoadTask.StickerCallback {
    public final StartEditActivity activity;

    public StickerLoadCallback(StartEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onLoaded(List<StickerItemGroup> stickerItemGroups) {
        StickerGroupAdapter adapter = activity.stickerGroupAdapter;
        // limit keeps shorter lists whole, so 4 loaded groups show 4 and 25 show 10; the new list
        // replaces the adapter's previous one.
        adapter.stickerGroups = stickerItemGroups.stream().limit(10).collect(Collectors.toList());
        adapter.notifyDataSetChanged();
    }
}
