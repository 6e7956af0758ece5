/*
 * Holds two deferred UI steps in one Runnable, chosen by kind, with target, arg1 and arg2 cast to
 * the types that case needs. An unknown kind throws IllegalStateException.
 */
package androidx.room;

import android.graphics.Bitmap;
import android.util.Pair;

import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;

import app.photoeditor.sticker.BrushStickerView;

/**
 * The program's posted step with three values that the shrinker moved here (not Room's). Kind
 * 11: the layout screen's new mosaic sticker (arg1) is moved to where its trimmed drawing lay;
 * arg2 is the drawing's ({left, right, top, bottom}, bitmap) pair, so its corner goes to (left,
 * top). Kind 10: the cut-out screen's photo (arg1) has loaded (app.billing.TaskRunnable); its
 * bitmap (arg2) is shown and cut out.
 */
public final class n_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public n_2(Object target, int kind, Object arg1, Object arg2) {
        this.target = target;
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                // Only the box of the pair is read. box[0] is left and box[2] is top, so for a box
                // {40, 200, 60, 180} the anchor goes to (40, 60) with zero offsets.
                int[] box = (int[]) ((Pair) arg2).first;
                ((BrushStickerView) arg1).moveAnchorTo(box[0], box[2], 0f, 0f);
                return;
            }
            case 10:
                ((CutoutActivity) target).setBackgroundBitmap((Bitmap) arg2);
                return;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
