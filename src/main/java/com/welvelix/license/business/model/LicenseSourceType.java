/*
 * Pairs each license source with a fixed int so it can be stored as a number and mapped back.
 */
package com.welvelix.license.business.model;

/** Where a license came from: a pro key app, the own store, or an in-app purchase on Google Play. */
public enum LicenseSourceType {
    NONE(0),
    PLAY_PRO_KEY(1),
    THINK_STORE(2),
    PLAY_PRO_IAB(3);

    private final int mValue;

    LicenseSourceType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Linear search over the constants; an unknown number such as 7 throws rather than returning
     * NONE.
     */
    public static LicenseSourceType valueOf(int value) {
        for (LicenseSourceType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unexpected LicenseSourceType value, value: " + value);
    }
}
