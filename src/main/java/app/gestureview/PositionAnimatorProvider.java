/*
 * Lets an object hand out its non-null ViewPositionAnimator.
 */
package app.gestureview;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

public interface PositionAnimatorProvider {
    @NonNull
    ViewPositionAnimator getPositionAnimator();
}
