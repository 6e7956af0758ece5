package app.gestureview;

import androidx.annotation.NonNull;

import app.gestureanimation.PositionAnimator;

/**
 * Exposes a view's position animator, which must never be null.
 */
public interface PositionAnimatorProvider {
    @NonNull
    PositionAnimator getPositionAnimator();
}
