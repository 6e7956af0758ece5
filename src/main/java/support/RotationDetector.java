/*
 * Pass every MotionEvent of the view to onTouchEvent. It tracks two pointer ids, records the angle
 * of the line between them when the second finger lands, and on each move recomputes that angle,
 * wraps the difference into one turn and calls the listener. getAngle keeps the last value after
 * the fingers lift, until the next gesture resets it to 0.
 */
package support;

import android.view.MotionEvent;

/**
 * Two-finger turn detector: while two fingers are down, reports the angle (degrees, clockwise on
 * screen) the line between them has turned since the second finger went down.
 */
public class RotationDetector {

    public interface RotationListener {
        void onRotation(RotationDetector rotationDetector);
    }

    private static final int INVALID_POINTER_ID = -1;

    private RotationListener listener;
    /**
     * firstPointerId is the finger that began the gesture and secondPointerId the first extra
     * finger; -1 means none.
     */
    private int firstPointerId = INVALID_POINTER_ID;
    private int secondPointerId = INVALID_POINTER_ID;
    /**
     * startAngle is in radians, as atan2 returns it; angle is in degrees.
     */
    private double startAngle;
    private float angle;

    public void setOnRotationGestureListener(RotationListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstPointerId = event.getPointerId(event.getActionIndex());
                secondPointerId = INVALID_POINTER_ID;
                angle = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger is ignored while two are tracked.
                if (secondPointerId == INVALID_POINTER_ID) {
                    secondPointerId = event.getPointerId(event.getActionIndex());
                    Double start = angleBetweenPointers(event);
                    if (start != null) {
                        startAngle = start;
                        angle = 0;
                    } else {
                        // If either finger is missing from the event, there is no start angle, so
                        // the second finger is dropped and no turn begins.
                        secondPointerId = INVALID_POINTER_ID;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstPointerId != INVALID_POINTER_ID && secondPointerId != INVALID_POINTER_ID) {
                    Double current = angleBetweenPointers(event);
                    if (current != null) {
                        // Example: the line points right at the start (0 rad) and now points down
                        // the screen (atan2(1, 0) = π/2), which gives 90, a clockwise quarter
                        // turn.
                        double degrees = Math.toDegrees(current - startAngle);
                        // Keep the turn within (-180, 180].
                        while (degrees > 180) {
                            // Example: a start of 170° and a current angle of -170° give -340,
                            // which becomes 20, so crossing the left axis does not jump.
                            degrees -= 360;
                        }
                        while (degrees <= -180) {
                            degrees += 360;
                        }
                        angle = (float) degrees;
                        if (listener != null) {
                            listener.onRotation(this);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int id = event.getPointerId(event.getActionIndex());
                // Lifting either tracked finger ends the turn. If it was the first finger, nothing
                // restarts until the next ACTION_DOWN, because a new second finger finds no index
                // for -1 and is dropped. If it was the second, a later finger starts a fresh turn.
                if (id == firstPointerId || id == secondPointerId) {
                    secondPointerId = INVALID_POINTER_ID;
                    if (id == firstPointerId) {
                        firstPointerId = INVALID_POINTER_ID;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                firstPointerId = INVALID_POINTER_ID;
                secondPointerId = INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        // Always consumes the event, so the view keeps getting the rest of the gesture.
        return true;
    }

    private Double angleBetweenPointers(MotionEvent event) {
        int first = event.findPointerIndex(firstPointerId);
        int second = event.findPointerIndex(secondPointerId);
        if (first < 0 || second < 0) {
            return null;
        }
        return Math.atan2(event.getY(second) - event.getY(first), event.getX(second) - event.getX(first));
    }
}
