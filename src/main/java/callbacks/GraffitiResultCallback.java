/*
 * Receives a finished graffiti bitmap. The bitmap is wrapped in a BrushStickerView bounded by the
 * edit root view's size and added to the canvas; then the source snapshot is recycled and the
 * graffiti fragment closed. Finally, a task posted on a new Handler receives the sticker and the
 * pair, so it runs after the current message.
 */
package callbacks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Pair;

import androidx.appcompat.widget.v0_2;

import com.welvelix.photoeditor.components.sticker.StickerType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

import org.greenrobot.eventbus.EventBus;

import app.mosaic.ui.MosaicFragment;
import app.photoeditor.sticker.BrushStickerView;
import app.graffiti.GraffitiEditFragment;

/**
 * Takes the drawing of the graffiti tool opened by a maker screen (kind 3 layout, 5 scrapbook):
 * it becomes a graffiti sticker on the edit canvas, placed where it was drawn, as the mosaic
 * result does (ads.max.CallbackAdapter).
 */
public final class GraffitiResultCallback implements MosaicFragment.BitmapCallback {
    public final EditToolBarActivity<?> activity;
    public final int kind;
    /** The canvas snapshot the tool drew on; freed once the drawing is placed. */
    public final Bitmap source;
    public final GraffitiEditFragment fragment;

    public GraffitiResultCallback(EditToolBarActivity<?> activity, int kind, Bitmap source, GraffitiEditFragment fragment) {
        this.activity = activity;
        this.kind = kind;
        this.source = source;
        this.fragment = fragment;
    }

    @Override
    public void onBitmapReady(Pair<int[], Bitmap> pair) {
        EditRootView editRootView = activity.editRootView;
        // The sticker takes the root view's current width and height as its bounds, so a root not
        // yet laid out yields 0 by 0.
        BrushStickerView sticker = new BrushStickerView(activity, pair.second, StickerType.GRAFFITI, null,
                editRootView.getWidth(), editRootView.getHeight());
        editRootView.addBitmapSticker(sticker, editRootView);
        v0_2.f(EventBus.getDefault());
        // The source may be null. It is recycled only after the sticker has been added, and the
        // sticker is built from pair.second, not from source.
        if (source != null) {
            source.recycle();
        }
        // Allowing state loss keeps a result that arrives late from failing once the activity has
        // saved its state.
        fragment.dismissAllowingStateLoss();
        // Moved to the drawing's box once it is laid out.
        new Handler().post(new androidx.room.n_2(activity, 11, sticker, pair));
    }
}
