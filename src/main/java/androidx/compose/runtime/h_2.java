/*
 * Two stateless helpers: one joins two labels with two numbers, and the other logs a message with
 * a value appended at debug level.
 */
package androidx.compose.runtime;

import app.log2.Logger;

/**
 * String helpers of the program that the shrinker moved into this package.
 */
public final class h_2 {

    /** Joins a label, a number, a second label and a second number, e.g. "w=", 3, " h=", 4. */
    public static String f(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }

    /** Logs the message followed by the value at debug level. */
    public static void k(String message, String value, Logger logger) {
        // The message is concatenated before the call, whether or not debug output is enabled.
        logger.debug(message + value);
    }
}
