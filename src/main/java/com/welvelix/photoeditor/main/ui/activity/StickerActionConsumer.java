/*
 * Runs one of three actions on the object it receives, chosen by the action code fixed at
 * construction. Callers must pass an object of the type that code expects, or the cast throws
 * ClassCastException.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Matrix;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import tracking.EventTracker;
import app.photoeditor.sticker.BrushStickerView;

import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import java.util.function.Consumer;

public final class StickerActionConsumer implements Consumer {

    public final int action;

    public StickerActionConsumer(int action) {
        this.action = action;
    }

    @Override
    public void accept(Object t) {
        switch (action) {
            // Flips the sticker vertically by scaling y by -1 about the point at mappedPoints
            // indices 8 and 9. It then re-maps the original points through the updated matrix, so
            // the mapped points match the new transform before the redraw.
            case 0: {
                BrushStickerView targetView = (BrushStickerView) t;
                Matrix m = targetView.transform;
                m.postScale(1, -1, targetView.mappedPoints[8], targetView.mappedPoints[9]);
                m.mapPoints(targetView.mappedPoints, targetView.originalPoints);
                targetView.postInvalidate();
                break;
            }
            case 1: {
                FragmentActivity fragment = (FragmentActivity) t;
                EventTracker.getInstance().trackEvent("ACT_ClickAddCustomStkr", null);
                // Logs the click event, then opens the single photo picker for a sticker with
                // request code 261.
                PhotosSingleSelectorActivity.start(fragment, "sticker", true, true, true, 261);
                break;
            }
            // Any code other than 0 or 1 refreshes a pager adapter.
            default:
                ((PagerAdapter) t).notifyDataSetChanged();
                break;
        }
    }
}
