/*
 * Appends the String and a comma to the StringBuilder and returns the builder: "x" then "y" gives
 * "x,y,".
 */
package app.label;

import java.util.function.BiFunction;

public final class CommaJoinFunction implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((StringBuilder) obj).append((String) obj2).append(',');
    }
}
