/*
 * On a global layout pass, scales the double-exposure fragment's first bitmap to fit and resizes
 * the container to match. It then either starts the blur-background download or goes on to cutout.
 * When the bitmap reports zero dimensions, sizing falls back to the view's own size. The listener
 * removes itself only after a resize, so it keeps running on later layouts until usable sizes are
 * known.
 */
package app.effects.callbacks;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.assets.AppUtils;
import app.assets.PathHelper;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

public final class BitmapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DoubleExposeFragment fragment;

    public BitmapLayoutListener(DoubleExposeFragment host) {
        this.fragment = host;
    }

    @Override
    public void onGlobalLayout() {
        DoubleExposeFragment frag = fragment;
        // A missing or recycled bitmap stops everything, including the model check below.
        if (frag.firstBitmap == null || frag.firstBitmap.isRecycled()) return;

        int imgWidth = frag.firstBitmap.getWidth();
        int imgHeight = frag.firstBitmap.getHeight();
        if (imgWidth == 0 || imgHeight == 0) {
            imgWidth = frag.doubleExposeView.getWidth();
            imgHeight = frag.doubleExposeView.getHeight();
        }
        if (imgWidth > 0 && imgHeight > 0) {
            // Fit the bitmap into the screen width and the container height
            Matrix matrix = new Matrix();
            DisplayMetrics metrics = frag.context.getResources().getDisplayMetrics();
            float scaleX = (metrics.widthPixels * 1.0f) / (imgWidth * 1.0f);
            float scaleY = (frag.viewContainer.getHeight() * 1.0f) / (imgHeight * 1.0f);
            // The smaller scale keeps the whole image visible. For example, a 1080 px wide screen,
            // a 1200 px container and a 2160×1440 image give scaleX 0.5 and scaleY about 0.83, so
            // 0.5 is used and the bitmap becomes 1080×720.
            float finalScale = Math.min(scaleX, scaleY);
            matrix.setScale(finalScale, finalScale);
            // The scaled copy replaces firstBitmap, so the container size below and the later
            // cutout both use the scaled dimensions.
            frag.firstBitmap = Bitmap.createBitmap(frag.firstBitmap, 0, 0, imgWidth, imgHeight, matrix, false);
            ViewGroup.LayoutParams params = frag.doubleExposeContainer.getLayoutParams();
            params.height = frag.firstBitmap.getHeight();
            params.width = frag.firstBitmap.getWidth();
            frag.doubleExposeContainer.setLayoutParams(params);
            frag.doubleExposeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(frag.globalLayoutListener);
        }
        DoubleExposeFragment.LOG.debug("zoomEditRootBitmap");
        // The model file must exist and pass both checks; any failure starts a download instead of
        // cutout.
        boolean isInvalid = !PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND).exists()
                || !AppUtils.verifyChecksum()
                || !AppUtils.isBlurDataLarge();
        if (isInvalid) {
            frag.downloadBlurBackground();
        } else {
            frag.cutoutBackground(frag.firstBitmap);
        }
    }
}
