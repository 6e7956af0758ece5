/*
 * Generic over the shape type T, so one visitor interface serves any shape class a parser
 * produces; besides collect, it has three no-argument hooks that a parser can call around a parse.
 */
package pathparser;

import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sees every shape a FileParser reads, with the paint it is drawn with; collect returns the shape
 * (changed or not) for the parser to go on with.
 */
public interface PathVisitor<T> {
    void onStart();

    T collect(@NonNull T data, @Nullable Paint paint);

    void onFinish();

    void onReset();
}
