/*
 * Keeps the remove overlay in step with the container's zoom and pan. On each matrix change it
 * hides the offset and start-point markers, rescales the brush for the new scale, moves the
 * overlay to the new matrix, and resets its drawing rect and brush offset. onTouchEnd turns both
 * markers back on, so they stay hidden from the first matrix change of a gesture until the touch
 * ends.
 */
package app.remove;

import android.graphics.RectF;

import com.welvelix.photoeditor.ai.remove.view.RemoveContainerView;

public final class RemoveControllerListener implements RemoveContainerView.ControllerListener {
  public final RemoveFragment fragment;

  public RemoveControllerListener(RemoveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onMatrixChanged(float[] matrixValues, float scale) {
    RemoveFragment frag = this.fragment;
    frag.overlayView.setIsNeedDrawOffset(false);
    frag.overlayView.setIsNeedDrawStartPoint(false);
    // The brush is rescaled before setLocation and setRealDrawRect, so the overlay already holds
    // the new zoom when it takes the new position.
    frag.overlayView.applyZoom(frag.brushSize, scale);
    frag.overlayView.setLocation(matrixValues);
    // Set image drawing area (real image drawing size)
    RectF imageRect = frag.getRealDrawRect();
    frag.overlayView.setRealDrawRect(imageRect);
    frag.updateBrushOffset(frag.brushOffset);
  }

  @Override
  public final void onTouchEnd() {
    RemoveFragment.LOG.debug("onControllerUp");
    RemoveFragment frag = this.fragment;
    frag.overlayView.setIsNeedDrawOffset(true);
    frag.overlayView.setIsNeedDrawStartPoint(true);
  }
}
