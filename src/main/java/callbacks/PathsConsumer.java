/*
 * Pushes a snapshot of a brush sticker's erased paths into the given live data; only kind 1 acts,
 * and other kinds do nothing.
 */
package callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.photoeditor.sticker.BrushStickerView;

/**
 * Hands a brush sticker's erase paths to its live data. Kind 1: after an undo, the remaining paths
 * are posted as a copy, so observers see the shortened list.
 */
public final class PathsConsumer implements Consumer<MutableLiveData> {
    public final BrushStickerView view;
    public final int kind;

    public PathsConsumer(BrushStickerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void accept(MutableLiveData liveData) {
        if (kind == 1) {
            // postValue may be called from any thread. The copy keeps later changes to erasedPaths
            // out of the list that observers already hold.
            liveData.postValue(new ArrayList<>(view.erasedPaths));
        }
    }
}
