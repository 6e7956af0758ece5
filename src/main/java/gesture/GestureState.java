/*
 * Holds the touch state of one gesture (start and focus points, last span, tracking and scaling
 * flags) together with the GestureController.a_2 it was created for. reset ends a scale: it does
 * nothing unless scaling is set, and if tracking is also set it updates flags on that handler's
 * outer GestureController before clearing tracking.
 */
package gesture;

import com.welvelix.lib_gestureview.GestureController;

public final class GestureState {

    public float startX;
    public float startY;
    public float focusX;
    public float focusY;
    public boolean tracking;
    public boolean scaling;
    public float lastSpan;

    public final GestureHost controller;

    public GestureState(final GestureController.a_2 controller) {
        this.controller = controller;
    }

    public final void reset() {
        // Returning early makes a second reset call do nothing.
        if (!this.scaling) return;
        this.scaling = false;
        if (this.tracking) {
            // The cast holds because the constructor accepts only GestureController.a_2.
            final GestureController gestureController = ((GestureController.a_2) this.controller).outer;

            if (gestureController.o) {
                gestureController.I.f = false;
            }
            gestureController.o = false;
            gestureController.v = true;
            this.tracking = false;
        }
    }

    public interface GestureHost {
    }
}
