/*
 * Renders the recorded mosaic strokes of a MosaicView into an offscreen bitmap on a worker thread,
 * then hands the result to the mosaic fragment on the main thread. doInBackground draws each
 * stroke through MosaicView.drawStroke and cuts out the image area. It scales that area to the
 * output size, trims transparent margins and pads small results to at least 200 by 200. onSuccess
 * hides the progress container, passes the Pair to the fragment's bitmapCallback and dismisses the
 * fragment.
 */
package com.welvelix.photoeditor.components.mosaic.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;

import app.image.BitmapUtils2;
import app.mosaic.ui.ComparedVisibilityListener;
import app.mosaic.ui.MosaicFragment;

import app.bitmap.BitmapAnalyzer;

import mosaic2.MosaicStroke;

public final class MosaicSnapshotTask extends ThreadUtils.SimpleTask {
    public final MosaicView mosaicView;

    public MosaicSnapshotTask(MosaicView mosaicView) {
        this.mosaicView = mosaicView;
    }

    @Override
    public final Object doInBackground() throws Throwable {
        MosaicView mosaicView = this.mosaicView;
        // With no strokes this returns null, and onSuccess then only closes the fragment without
        // calling the callback.
        if (!mosaicView.mosaicStrokes.isEmpty()) {
            Bitmap bitmap = Bitmap.createBitmap(mosaicView.viewWidth, mosaicView.viewHeight, Bitmap.Config.ARGB_8888);
            // 利用bitmap生成画布
            Canvas canvas = new Canvas(bitmap);
            // The bitmap has the view's size, so stroke coordinates need no shift; drawing is
            // clipped to the image area.
            canvas.clipRect(mosaicView.realRect);

            // Uses the same layering as onDraw, so eraser strokes with the CLEAR mode act only on
            // strokes drawn before them in this layer.
            int saveCount = canvas.saveLayer(0, 0, mosaicView.viewWidth, mosaicView.viewHeight, null, Canvas.ALL_SAVE_FLAG);

            for (MosaicStroke stroke : mosaicView.mosaicStrokes) {
                mosaicView.drawStroke(canvas, stroke);
            }
            canvas.restoreToCount(saveCount);

            // Casting the realRect edges to int truncates them; for example left 12.7 and width
            // 800.4 give a crop from x 12 that is 800 px wide. The crop must lie inside viewWidth
            // by viewHeight or createBitmap throws.
            Bitmap subtractedBitmap = Bitmap.createBitmap(bitmap, (int) mosaicView.realRect.left, (int) mosaicView.realRect.top, (int) mosaicView.realRect.width(), (int) mosaicView.realRect.height());
            Bitmap originalSizeBitmap = BitmapUtils2.scaleBitmapToFit(subtractedBitmap, mosaicView.outputWidth, mosaicView.outputHeight);

            MosaicView.LOG.debug("originalSizeBitmap mosaic 1 = " + originalSizeBitmap.getWidth() + " -- " + originalSizeBitmap.getHeight());

            // The first element is an int array that trimTransparent returns with the trimmed
            // bitmap; it is passed on unchanged unless padding is added below.
            Pair<int[], Bitmap> pair = BitmapAnalyzer.trimTransparent(originalSizeBitmap);
            Bitmap newMaskBitmap = pair.second;
            int width = newMaskBitmap.getWidth();
            int height = newMaskBitmap.getHeight();

            // 当前裁剪图片小于200*200，进行画布填补
            if (width < 200 || height < 200) {
                int targetWidth = Math.max(200, width);
                int targetHeight = Math.max(200, height);
                // Centers the trimmed bitmap on the padded canvas; for example a 120 by 300 trim
                // gives a 200 by 300 canvas with offsetX 40 and offsetY 0.
                float offsetX = (float) (targetWidth - newMaskBitmap.getWidth()) / 2;
                float offsetY = (float) (targetHeight - newMaskBitmap.getHeight()) / 2;
                Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_4444);
                Canvas paintCanvas = new Canvas(result);

                // 在新的背景上绘制原始图像
                paintCanvas.drawBitmap(newMaskBitmap, offsetX, offsetY, null);
                int[] outRect = pair.first;
                // The padding offsets are subtracted from entries 0 and 2. The compound assignment
                // narrows the float result back to int, so 10 - 39.5 stores -29.
                outRect[0] -= offsetX;
                outRect[2] -= offsetY;
                return new Pair<>(outRect, result);
            } else {
                return pair;
            }
        }
        return null;
    }

    @Override
    public final void onSuccess(Object o) {
        Pair result = (Pair) o;
        if (mosaicView.clickListener != null) {
            if (result != null) {
                MosaicFragment.LOG.debug("onGraffitiResult " + result);
                // Requires the click listener to be a ComparedVisibilityListener, since its
                // fragment holds the progress view and the callback; any other implementation
                // makes this cast throw.
                MosaicFragment fragment = ((ComparedVisibilityListener) mosaicView.clickListener).fragment;
                fragment.binding.flProgressContainer.setVisibility(View.GONE);
                if (fragment.bitmapCallback != null) {
                    fragment.bitmapCallback.onBitmapReady(result);
                }
                fragment.dismissAllowingStateLoss();
            } else {
                MosaicFragment fragment = ((ComparedVisibilityListener) mosaicView.clickListener).fragment;
                fragment.binding.flProgressContainer.setVisibility(View.GONE);
                fragment.dismissAllowingStateLoss();
            }
        }
    }
}
