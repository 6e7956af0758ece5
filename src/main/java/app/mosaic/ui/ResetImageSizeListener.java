/*
 * On the first layout pass, fits the image into the display area and passes the fitted bounds to
 * the mosaic view. The aspect comes from the chosen ratio, or from the original bitmap when the
 * ratio is RATIO_ORIGINAL. A uniform scale makes the image as large as possible without
 * overflowing, and it is then centred. Both image views get the scaled size, the fragment's
 * imageRect gets the centred bounds, the mosaic view gets the container size, that rect and the
 * bitmap, and the progress overlay is hidden. The listener then unregisters itself, so this runs
 * once.
 */
package app.mosaic.ui;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

public final class ResetImageSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MosaicFragment fragment;

    public ResetImageSizeListener(MosaicFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        Bitmap bitmap;
        float imageWidth;
        float imageHeight;
        float containerWidth;
        float containerHeight;

        MosaicFragment f = fragment;
        // A null ratioType also enters this branch, and the inner null check then skips all
        // sizing.
        if (f.ratioType != RatioType.RATIO_ORIGINAL) {
            RatioType ratioType = f.ratioType;
            if (ratioType != null) {
                imageWidth = ratioType.getRatioInfo().ratioWidth;
                imageHeight = f.ratioType.getRatioInfo().ratioHeight;

                MosaicFragment.LOG.log("resetImageShowContainerSize ratio size w =" + imageWidth + " height =" + imageHeight);
                containerWidth = f.binding.rlShowRootView.getWidth();
                containerHeight = f.binding.rlShowRootView.getHeight();

                // Takes the smaller scale so both sides fit. Example: container 1080×1920 and
                // image 4000×3000 give min(0.27, 0.64) = 0.27, so the scaled size is 1080×810.
                float scale = Math.min(containerWidth / imageWidth, containerHeight / imageHeight);

                float scaledImageWidth = imageWidth * scale;
                float scaledImageHeight = imageHeight * scale;

                // Continuing the example: offsetY = (1920 − 810) / 2 = 555 and offsetX = 0.
                // Because the scale is the smaller of the two, neither offset is negative before
                // abs.
                float offsetY = Math.abs((containerHeight - scaledImageHeight) / 2f);
                float offsetX = Math.abs((containerWidth - scaledImageWidth) / 2f);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) f.binding.ivImageOriginalView.getLayoutParams();
                // The cast to int drops the fraction, so the view can be up to one pixel smaller
                // than the float size.
                params.height = (int) scaledImageHeight;
                params.width = (int) scaledImageWidth;
                f.binding.ivImageOriginalView.setLayoutParams(params);

                // The background view gets the same size as the original image view so the two
                // layers line up.
                FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) f.binding.ivImageBgView.getLayoutParams();
                maskParams.width = params.width;
                maskParams.height = params.height;
                f.binding.ivImageBgView.setLayoutParams(maskParams);

                // The example gives the rect (0, 555, 1080, 1365) in container coordinates.
                f.imageRect.set(offsetX, offsetY, offsetX + scaledImageWidth, offsetY + scaledImageHeight);

                // The mosaic view covers the whole container, and the rect marks where the image
                // sits inside it.
                f.mosaicView.setViewSize(containerWidth, containerHeight);
                f.mosaicView.setRealRectF(f.imageRect);
                f.mosaicView.setOriginalImage(f.originalBitmap);

                // The overlay shown in onCreateView is hidden only after sizing succeeds.
                f.binding.flProgressContainer.setVisibility(View.GONE);
            }
        } else {
            // Same steps as the ratio branch, but the aspect comes from the bitmap's pixel size. A
            // null bitmap skips sizing and leaves the overlay visible.
            bitmap = f.originalBitmap;
            MosaicFragment.LOG.log("resetImageShowContainerSize bitmap =");
            if (bitmap != null) {
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                containerWidth = f.binding.rlShowRootView.getWidth();
                containerHeight = f.binding.rlShowRootView.getHeight();

                float scale = Math.min(containerWidth / imageWidth, containerHeight / imageHeight);

                float scaledImageWidth = imageWidth * scale;
                float scaledImageHeight = imageHeight * scale;

                float offsetX = Math.abs((containerWidth - scaledImageWidth) / 2f);
                float offsetY = Math.abs((containerHeight - scaledImageHeight) / 2f);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) f.binding.ivImageOriginalView.getLayoutParams();
                params.height = (int) scaledImageHeight;
                params.width = (int) scaledImageWidth;
                f.binding.ivImageOriginalView.setLayoutParams(params);

                FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) f.binding.ivImageBgView.getLayoutParams();
                maskParams.width = params.width;
                maskParams.height = params.height;
                f.binding.ivImageBgView.setLayoutParams(maskParams);

                f.imageRect.set(offsetX, offsetY, offsetX + scaledImageWidth, offsetY + scaledImageHeight);

                f.mosaicView.setViewSize(containerWidth, containerHeight);
                f.mosaicView.setRealRectF(f.imageRect);
                f.mosaicView.setOriginalImage(f.originalBitmap);

                f.binding.flProgressContainer.setVisibility(View.GONE);
            }
        }
        // Runs whether or not sizing happened, so later layout passes never resize the image.
        f.binding.rootContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
