/*
 * Passes the gesture frame's current zoom to the fragment's smallFaceView on every state change,
 * and treats a reset like a change to the new state. The view may not exist yet, so each update is
 * skipped while it is null.
 */
package app.reshape;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;

/**
 * Follows the zoom of the reshape screen's gesture frame, so the face mesh keeps its line widths
 * and dashes on screen whatever the zoom.
 */
public final class GestureListener implements GestureController.OnStateChangeListener {
    public final ReshapeFragment fragment;

    public GestureListener(ReshapeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(State state) {
        if (fragment.smallFaceView != null) {
            fragment.smallFaceView.setParentViewMatrixValues(state.getZoom());
        }
    }

    @Override
    public void onStateReset(State oldState, State newState) {
        onStateChanged(newState);
    }
}
