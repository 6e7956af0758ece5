package callback;

import android.graphics.Bitmap;

/**
 * What an AI, reshape or heighten editor tells the screen that opened it about its result. Each
 * method has an empty default, so a screen overrides only the events it acts on.
 */
public interface ProgressCallback {

    /** The user kept the result. */
    default void onConfirm(Bitmap result) {}

    /** The user applied the result; isVip tells whether a pro tool made it. */
    default void onApply(Bitmap result, boolean isVip) {}

    default void onSave(Bitmap result) {}

    default void onDiscard(Bitmap result) {}

    default void onSuccess(Bitmap result, boolean isSuccess) {}

    default void onSaved(Bitmap bitmap) {}

    default void onFinish(Bitmap result) {}
}
