/*
 * Forwards both listener calls to the target that kind selects; the target's type follows only
 * from kind, so the cast happens at call time.
 */
package sticker;

import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import app.label.StickerViewModel;

/**
 * Sticker listener handed to the custom-sticker task. Kind 1: the new sticker goes onto the
 * editor's canvas (EditToolBarActivity.onStickerAdded).
 */
public final class StickerAddCallback implements StickerViewModel.StickerListener {
    public final Object target;
    public final int kind;

    /**
     * target must be an EditToolBarActivity when kind is 1, or the first callback throws
     * ClassCastException; any other kind makes both calls do nothing.
     */
    public StickerAddCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onStickerAdded(CustomStickerData sticker) {
        if (kind == 1) {
            ((EditToolBarActivity<?>) target).onStickerAdded(sticker);
        }
    }

    @Override
    public final void onRefresh() {
        if (kind == 1) {
            ((EditToolBarActivity<?>) target).onRefresh();
        }
    }
}
