/*
 * Builds a transform state partway between two others. It copies the start state into out, then
 * applies zoom, then rotation around the start focus, then a translation toward the end focus, all
 * in that order. Each matrix change is followed by updateFromMatrix so out's fields match its
 * matrix.
 */
package view.transform;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

import gesture.TransformState;

public final class MatrixInterpolator {

    // Some temporary matrix objects
    public static final Matrix identityMatrix = new Matrix();
    public static final Matrix tempMatrix = new Matrix();


    public static float lerp(float startValue, float endValue, float fraction) {
        return androidx.activity.result.c_2.d(endValue, startValue, fraction, startValue);
    }

    /**
     * Calculates an interpolated state between the specified start & end states at the given
     * ratio, then sets it into the provided state.
     */
    public static void interpolateMatrix(@NonNull TransformState out,
                                         @NonNull TransformState startState, float startFocusX, float startFocusY,
                                         @NonNull TransformState endState, float endFocusX, float endFocusY,
                                         float ratio) {

        // Start with the starting state
        out.set(startState);

        // Interpolate the scale value
        final float startScale = startState.zoom, endScale = endState.zoom;
        // When the zooms compare equal by isEqual, zoomTo is skipped and out keeps the start zoom.
        if (!TransformState.isEqual(startScale, endScale)) {
            final float scale = lerp(startScale, endScale, ratio);
            out.zoomTo(scale, startFocusX, startFocusY);
        }

        // Interpolate the rotation value.
        final float startTheta = startState.rotation;
        final float endTheta = endState.rotation;
        final float newTheta;
        // Handle cases where the 2 thetas wrap around
        if (Math.abs(startTheta - endTheta) > 180) {
            final float startThetaFinal = startTheta < 0 ? startTheta + 360 : startTheta;
            final float endThetaFinal = endTheta < 0 ? endTheta + 360 : endTheta;
            if (!TransformState.isEqual(startThetaFinal, endThetaFinal)) {
                newTheta = lerp(startThetaFinal, endThetaFinal, ratio);
            } else {
                // NaN marks that no rotation is needed, which skips the rotate step below.
                newTheta = Float.NaN;
            }
        } else {
            newTheta = !TransformState.isEqual(startTheta, endTheta)
                    ? lerp(startTheta, endTheta, ratio) : Float.NaN;
        }
        if (!Float.isNaN(newTheta)) {
            // Out already carries the start rotation, so only the difference from out.rotation is
            // posted.
            final float deltaTheta = TransformState.normalize(newTheta) - out.rotation;
            out.matrix.postRotate(deltaTheta,
                    TransformState.normalize(startFocusX), TransformState.normalize(startFocusY));
            out.updateFromMatrix(false, true);
        }

        // Interpolate the translation values
        final float startX = lerp(0, endFocusX - startFocusX, ratio);
        final float startY = lerp(0, endFocusY - startFocusY, ratio);
        out.matrix.postTranslate(TransformState.normalize(startX), TransformState.normalize(startY));
        out.updateFromMatrix(false, false);
    }
}
