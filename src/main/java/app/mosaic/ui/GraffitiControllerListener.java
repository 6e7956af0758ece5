/*
 * Keeps the mosaic layer and the brush-size preview in step with pan and zoom on the graffiti
 * container. On each matrix change it passes the container's matrix values and scale to the mosaic
 * view, turns off its stroke-size preview, and pushes the stored brush size again. When a gesture
 * ends it refreshes undo and redo and shows the tip row.
 */
package app.mosaic.ui;

import android.view.View;

import com.welvelix.photoeditor.components.graffiti.view.GraffitiContainerView;
import com.welvelix.photoeditor.components.mosaic.data.MosaicDrawType;

public final class GraffitiControllerListener implements GraffitiContainerView.ControllerListener {
    public final MosaicFragment fragment;

    public GraffitiControllerListener(MosaicFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onMatrixChanged(float[] matrixValues, float currentScale) {
        fragment.mosaicView.setLocation(matrixValues);
        fragment.mosaicView.setCurrentZoomScale(currentScale);
        fragment.mosaicView.setNeedShowStrokeSize(false);
        fragment.binding.centerBrushSize.setZoomScale(currentScale);

        // The stored size and draw type for the active mode are sent again after every matrix
        // change; any other brush type leaves the view unchanged.
        switch (fragment.brushType) {
            case MOSAIC:
                fragment.mosaicView.setMosaicBrushSize(fragment.lineBrushSize);
                fragment.mosaicView.setMosaicDrawType(MosaicDrawType.MOSAIC);
                break;
            case ERASER:
                fragment.mosaicView.setEraserSize(fragment.eraserSize);
                fragment.mosaicView.setMosaicDrawType(MosaicDrawType.ERASER);
                break;
            default:
        }
    }

    @Override
    public final void onGestureEnd() {
        // A finished gesture may have added a stroke, so the undo and redo buttons are recomputed
        // from the view's stacks.
        fragment.updateUndoRedoState();
        fragment.binding.llTipContainer.setVisibility(View.VISIBLE);
    }
}
