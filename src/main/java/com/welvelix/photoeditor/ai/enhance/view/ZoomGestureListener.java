/*
 * Passes each ZoomLayout change on to the compared view's effectView: the zoom becomes its scale
 * and the horizontal pan becomes its scroll. The split line is then set again from
 * centerLinePosition.
 */
package com.welvelix.photoeditor.ai.enhance.view;

/**
 * Keeps the compared view's split line on the same place of the image while it is zoomed or
 * moved.
 */
public final class ZoomGestureListener implements ZoomLayout.ZoomLayoutGestureListener {

    public final ImageComparedView view;

    public ZoomGestureListener(ImageComparedView view) {
        this.view = view;
    }

    @Override
    public void onZoomChanged(ZoomLayout layout) {
        view.effectView.setScale(layout.getCurrentZoom());
        // Only the horizontal pan is passed on; getMoveY is not read here.
        view.effectView.setScrollX(layout.getMoveX());
        view.effectView.setCenterLinePosition(view.centerLinePosition);
    }
}
