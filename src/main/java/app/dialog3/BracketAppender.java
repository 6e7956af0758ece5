/*
 * Appends the first element of a Pair, cast to String, between square brackets to the given
 * StringBuilder and returns that same builder; a null first appends "null".
 */
package app.dialog3;

import java.util.function.BiFunction;

import androidx.core.util.Pair;

public final class BracketAppender implements BiFunction {

    @Override // java.util.function.BiFunction
    public final Object apply(Object o, Object o1) {
        StringBuilder builder = (StringBuilder) o;
        Pair pair = (Pair) o1;
        return builder.append('[').append((String) pair.first).append(']');
    }
}
