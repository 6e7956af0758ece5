/*
 * Sizes the original and background image views once the container has a real size, fitting a box
 * of the chosen aspect ratio, or of the bitmap's own size, inside rlShowRootView and centring it.
 * Both branches find the largest scale that fits and give both image views the same truncated
 * size. They then hand the draw view the full container size plus the fitted rectangle and its
 * top-left offset.
 */
package app.graffiti;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

import app.log2.Logger;

public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GraffitiEditFragment host;

    public ImageLayoutListener(GraffitiEditFragment host) {
        this.host = host;
    }

    /**
     * Fits the image views into the show container, keeping the selected ratio
     * or the bitmap's own ratio, then stops listening for layout changes.
     */
    @Override
    public final void onGlobalLayout() {
        GraffitiEditFragment c = host;
        RatioType ratio = c.ratioType;
        RectF tempRect = c.tempRect;
        if (ratio!= RatioType.RATIO_ORIGINAL) {
            float ratioWidth = ratio.getRatioInfo().ratioWidth;
            float ratioHeight = ratio.getRatioInfo().ratioHeight;
            Logger logger = GraffitiEditFragment.LOGGER;
            logger.log("resetImageShowContainerSize ratio size w =" + ratioWidth + " height =" + ratioHeight);
            float availableWidth = c.binding.rlShowRootView.getWidth();
            float availableHeight = c.binding.rlShowRootView.getHeight();
            float div1 = availableWidth / ratioWidth;
            float div2 = availableHeight / ratioHeight;
            // The smaller of the two scales keeps the box inside both dimensions. Example: ratio
            // 1:1 in a 1080x1920 container gives div1 1080 and div2 1920, so scale 1080, a
            // 1080x1080 box, heightDiff 420, widthDiff 0 and a real rect of (0, 420, 1080, 1500).
            float scale = Math.min(div1, div2);
            float finalWidth = ratioWidth * scale;
            float finalHeight = ratioHeight * scale;
            float heightDiff = Math.abs((availableHeight - finalHeight) / 2.0F);
            float widthDiff = Math.abs((availableWidth - finalWidth) / 2.0F);
            FrameLayout.LayoutParams originParams = (FrameLayout.LayoutParams) c.binding.ivImageOriginalView.getLayoutParams();
            // The int casts truncate, so a fitted size of 1079.6 becomes 1079 pixels.
            originParams.height = (int) finalHeight;
            originParams.width = (int) finalWidth;
            c.binding.ivImageOriginalView.setLayoutParams(originParams);
            FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) c.binding.ivImageBgView.getLayoutParams();
            // The background view copies the already truncated size of the original view, so both
            // views end up exactly the same size.
            maskParams.height = originParams.height;
            maskParams.width = originParams.width;
            c.binding.ivImageBgView.setLayoutParams(maskParams);
            // The draw view gets the whole container as its canvas, with the fitted rectangle
            // marking where the image sits inside it; unusedCoords receives the same top-left
            // offset.
            c.drawView.initCanvasSize(availableWidth, availableHeight);
            tempRect.set(widthDiff, heightDiff, widthDiff + finalWidth, heightDiff + finalHeight);
            c.drawView.setRealRectF(tempRect);
            c.drawView.unusedCoords[0] = widthDiff;
            c.drawView.unusedCoords[1] = heightDiff;
            logger.log("realRect = " + tempRect);
            logger.log("Draw View size scale = " + (availableHeight / availableWidth));
            logger.log("View size scale = " + (finalHeight / finalWidth));
        } else {
            Bitmap bitmap = c.originalBitmap;
            Logger logger = GraffitiEditFragment.LOGGER;
            logger.log("resetImageShowContainerSize bitmap =");
            float imgWidth = bitmap.getWidth();
            float imgHeight = bitmap.getHeight();
            float availableWidth = c.binding.rlShowRootView.getWidth();
            float availableHeight = c.binding.rlShowRootView.getHeight();
            // Same fit as above but from the bitmap's pixels: a 2000x1000 bitmap in a 1080x1920
            // container gives scale min(0.54, 1.92) = 0.54, a 1080x540 box, heightDiff 690 and a
            // real rect of (0, 690, 1080, 1230).
            float scale = Math.min(availableWidth / imgWidth, availableHeight / imgHeight);
            float finalWidth = imgWidth * scale;
            float finalHeight = imgHeight * scale;
            float heightDiff = Math.abs((availableHeight - finalHeight) / 2.0F);
            float widthDiff = Math.abs((availableWidth - finalWidth) / 2.0F);
            FrameLayout.LayoutParams originParams = (FrameLayout.LayoutParams) c.binding.ivImageOriginalView.getLayoutParams();
            originParams.height = (int) finalHeight;
            originParams.width = (int) finalWidth;
            c.binding.ivImageOriginalView.setLayoutParams(originParams);
            FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) c.binding.ivImageBgView.getLayoutParams();
            maskParams.height = originParams.height;
            maskParams.width = originParams.width;
            c.binding.ivImageBgView.setLayoutParams(maskParams);
            c.drawView.initCanvasSize(availableWidth, availableHeight);
            tempRect.set(widthDiff, heightDiff, widthDiff + finalWidth, heightDiff + finalHeight);
            c.drawView.setRealRectF(tempRect);
            c.drawView.unusedCoords[0] = widthDiff;
            c.drawView.unusedCoords[1] = heightDiff;
            logger.log("realRect = " + tempRect);
        }
        // Setting layout params requests another layout; removing the listener here keeps that
        // pass from resizing everything again.
        c.binding.rootContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
