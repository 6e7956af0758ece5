/*
 * Callback contract with start, end and release hooks, plus a draw step that takes an optional
 * Paint.
 */
package app.picture;

import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PathVisitor {
    void onStart();

    void onEnd();

    void release();

    Object draw(@NonNull Object object, @Nullable Paint paint);
}
