/*
 * Ends a color pick. The touch coordinates are ignored, the BACKGROUND item type is added or
 * updated on the activity, a finish event is tracked, and the given runnable runs.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.MainItemType;

import java.util.Collections;
import java.util.function.BiConsumer;

import tracking.EventTracker;

public final class EditToolBarPickFinishCallback implements BiConsumer<Float, Float> {
    public final Runnable onFinish;
    public final EditToolBarActivity.ToolBarCallback callback;

    public EditToolBarPickFinishCallback(EditToolBarActivity.ToolBarCallback callback, com.smaato.sdk.richmedia.widget.j_2 runnable) {
        this.callback = callback;
        this.onFinish = runnable;
    }

    @Override
    public final void accept(Float x, Float y) {
        EditToolBarActivity.ToolBarCallback callback = this.callback;
        callback.getClass();
        MainItemType type = MainItemType.BACKGROUND;
        callback.activity.addOrUpdateItemType(type, true);
        EventTracker.getInstance().trackEvent("ACT_FinishCoPicker", Collections.emptyMap());
        // This runs last, after the item type and the event are recorded.
        this.onFinish.run();
    }
}
