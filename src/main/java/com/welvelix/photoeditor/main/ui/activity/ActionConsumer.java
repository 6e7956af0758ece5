/*
 * Runs one of several one-argument actions, picked by the kind given at construction. Kind 0
 * removes the last erased path from a brush sticker view and redraws it, kind 1 destroys a native
 * ad presenter, kind 2 refreshes a RecyclerView adapter, and any other kind asks a sticker
 * listener to refresh. The argument is cast to the type that kind expects, so a mismatched pairing
 * throws ClassCastException.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Path;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.Optional;
import java.util.function.Consumer;

import app.adapter.BaseNativeAdAdapter;
import app.photoeditor.sticker.BrushStickerView;
import callbacks.PathsConsumer;
import app.log2.Logger;
import app.label.StickerViewModel;

public final class ActionConsumer implements Consumer {
    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                BrushStickerView view = (BrushStickerView) o;
                LinkedList<Pair<Path, Integer>> list = view.erasedPaths;
                // Nothing is removed from an empty list, and PathsConsumer is not called then
                // either.
                if (!list.isEmpty()) {
                    list.removeLast();
                    // PathsConsumer in mode 1 is handed the live data, and Optional skips this
                    // step when pathsLiveData is null.
                    Optional.ofNullable(view.pathsLiveData).ifPresent(new PathsConsumer(view, 1));
                }
                // The redraw is posted even when nothing was removed, and postInvalidate may be
                // called from any thread.
                view.postInvalidate();
                return;
            case 1:
                com.velvotra.core.AdsManager.NativeAdPresenter2 presenter = (com.velvotra.core.AdsManager.NativeAdPresenter2) o;
                Logger logger = BaseNativeAdAdapter.LOG;
                if (presenter != null) {
                    presenter.destroy();
                }
                return;
            case 2:
                ((RecyclerView.Adapter) o).notifyDataSetChanged();
                return;
            default:
                ((StickerViewModel.StickerListener) o).onRefresh();
                return;
        }
    }
}
