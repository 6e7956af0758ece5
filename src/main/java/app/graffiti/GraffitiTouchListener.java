/*
 * Forwards pan and zoom changes from the graffiti container to the host fragment's draw view and
 * brush size preview. When a gesture ends, it refreshes the undo, redo and tip state.
 */
package app.graffiti;

import com.welvelix.photoeditor.components.graffiti.data.GraffitiBrushType;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiContainerView;

public final class GraffitiTouchListener implements GraffitiContainerView.ControllerListener {
    public final GraffitiEditFragment host;

    public GraffitiTouchListener(GraffitiEditFragment host) {
        this.host = host;
    }

    @Override // com.welvelix.photoeditor.components.graffiti.view.GraffitiContainerView.ControllerListener
    public final void onMatrixChanged(float[] fArr, float f) {
        GraffitiEditFragment c = host;
        c.drawView.setLocation(fArr);
        c.drawView.setCurrentZoomScale(f);
        // After the view moves, the cursor is hidden and the edit type is set again from the
        // host's brushType; a brush type other than the three listed leaves the edit type as it
        // was.
        c.drawView.hideCursor();
        c.binding.centerBrushSize.setZoomScale(f);
        switch (c.brushType) {
            case LINE_BRUSH:
                c.drawView.setEditType(GraffitiBrushType.LINE_BRUSH);
                break;
            case ERASER:
                c.drawView.setEditType(GraffitiBrushType.ERASER);
                break;
            case PIC_BRUSH:
                c.drawView.setEditType(GraffitiBrushType.PIC_BRUSH);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onGestureEnd() {
        GraffitiEditFragment c = host;
        c.updateUndoRedo();
        GraffitiEditFragment.updateTipVisibility(c, true);
    }
}
