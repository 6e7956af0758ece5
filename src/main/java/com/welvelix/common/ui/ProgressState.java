/*
 * Gives each outcome a fixed int for storage and reads it back with a linear search over the
 * constants.
 */
package com.welvelix.common.ui;

/**
 * How a finished progress ended; the value is what a saved instance state keeps.
 */
public enum ProgressState {
    SUCCESS(0),
    WARNING(1),
    FAILED(2);

    private final int value;

    ProgressState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The state saved under value; an unknown value is SUCCESS.
     */
    public static ProgressState valueOf(int value) {
        // For example, valueOf(2) returns FAILED while 3 or -1 falls through to SUCCESS. This int
        // overload sits beside the enum's built-in valueOf(String).
        for (ProgressState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return SUCCESS;
    }
}
