/*
 * Converts a parsed config value to an int. A Number is narrowed with intValue, so 3.9 gives 3.
 * Anything else is turned into text, trimmed and parsed.
 */
package app.shared;

import java.util.function.Function;

/**
 * Reads an int out of a parsed config value; kind 1: an explore action's number, which the JSON
 * parser gives as a Number or a String.
 */
public final class IntegerMapper implements Function<Object, Integer> {
    public final int kind;

    public IntegerMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer apply(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // For example " 42 " gives 42. A null value becomes "null" and, like any non-numeric text,
        // throws NumberFormatException.
        return Integer.parseInt(String.valueOf(value).trim());
    }
}
