/*
 * Lets an object hand out its non-null GestureController.
 */
package app.gestureview;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.GestureController;

public interface GestureControllerProvider {
    @NonNull
    GestureController getController();
}
