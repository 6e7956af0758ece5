/*
 * Stateless helpers: one sends a one-parameter event through the given tracker, two log a message
 * (with a number at debug level, or with an exception at error level), and one joins four strings.
 */
package androidx.compose.material.ripple;

import java.util.HashMap;

import app.log2.Logger;
import tracking.EventTracker;

/**
 * The program's own small helpers that the shrinker moved into this package: one-parameter event
 * tracking, logging a message with a number or an exception, joining four strings.
 */
public final class h_2 {

    private h_2() {
    }

    /** Tracks event with the single parameter key = value. */
    public static void r(String key, String value, EventTracker tracker, String event) {
        // A new map is built on every call, so the tracker receives its own parameter map each
        // time.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put(key, value);
        tracker.trackEvent(event, parameters);
    }

    /** Logs message followed by value at debug level. */
    public static void q(String message, int value, Logger logger) {
        logger.debug(message + value);
    }

    /** Logs the message begun in builder, followed by the exception's message, as an error. */
    public static void o(Exception exception, StringBuilder builder, Logger logger) {
        // The builder is changed in place, so the caller's text gains the exception message; a
        // null message is appended as the text null.
        builder.append(exception.getMessage());
        logger.error(builder.toString(), exception);
    }

    public static String h(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
