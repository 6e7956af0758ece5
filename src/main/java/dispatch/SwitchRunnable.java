/*
 * Dispatches on kind. Kind 9 is the only case handled; any other kind throws
 * IllegalStateException. For kind 9 it uses the cutout as a mask to split the fragment's source
 * bitmap into a subject layer and a background layer, then stores both on the fragment. The bitmap
 * work runs on the calling thread; only the view updates are posted to the UI thread.
 */
package dispatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.blur.data.BgBlurModel;
import app.blur.BitmapCallback;
import app.blur.BlurEditFragment;
import app.cutout.ImageMasker;

/**
 * A background step that the shrinker merged into one Runnable; kind tells which.
 * Kind 9: the blur editor's cutout result (target the BitmapCallback, data the cutout bitmap,
 * the subject on a transparent background) becomes the subject layer and the background layer;
 * then the chosen blur is drawn.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public SwitchRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                BlurEditFragment fragment = ((BitmapCallback) target).fragment;
                Bitmap cutout = (Bitmap) data;
                Bitmap src = fragment.srcBitmap;
                // A recycled or missing source, or a missing cutout, ends the step early and
                // leaves the progress bar as it was.
                if (src == null || src.isRecycled() || cutout == null) {
                    return;
                }
                // The mask must match the source size. For example, a 540×720 cutout over a
                // 1080×1440 source is scaled up with filtering, while a cutout of equal size is
                // used as it is.
                Bitmap mask = cutout.getWidth() == src.getWidth() && cutout.getHeight() == src.getHeight()
                        ? cutout : Bitmap.createScaledBitmap(cutout, src.getWidth(), src.getHeight(), true);
                // The subject: the source where the cutout is opaque.
                fragment.removeBgBitmap = ImageMasker.maskBitmap(src, mask);
                // The background: the source where the cutout is transparent.
                Bitmap background = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(background);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawBitmap(src, 0, 0, paint);
                // DST_OUT clears the destination in proportion to the mask's alpha, so opaque
                // subject pixels become holes and transparent areas keep the source.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawBitmap(mask, 0, 0, paint);
                fragment.removeFgBitmap = background;
                ThreadUtils.runOnUiThread(() -> {
                    // The fragment may have been detached while the work ran; in that case no view
                    // is touched.
                    if (fragment.getContext() == null) {
                        return;
                    }
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.maskShow.setImageBitmap(fragment.removeBgBitmap);
                    // If no blur has been chosen yet, BLUR is used with the current blurSize.
                    fragment.generateBlurBitmap(fragment.currentBlurModel != null
                            ? fragment.currentBlurModel : BgBlurModel.BLUR, fragment.blurSize);
                });
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
