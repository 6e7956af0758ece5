/*
 * Maps license states to the integer codes used to represent them, and back.
 */
package com.welvelix.license.business.model;

public enum LicenseStatus {
    /**
     * 已勾兑的 license
     */
    OK(1),

    /**
     * License 还未勾兑
     */
    PENDING(2);

    LicenseStatus(int value) {
        mValue = value;
    }

    private int mValue;

    public int getValue() {
        return mValue;
    }

    /**
     * Reverses getValue: 1 gives OK and 2 gives PENDING. Any other value throws
     * IllegalArgumentException.
     */
    public static LicenseStatus valueOf(int value) {
        switch (value) {
            case 1:
                return OK;
            case 2:
                return PENDING;
            default:
                throw new IllegalArgumentException("Unexpected LicenseStatus value, value: " + value);
        }
    }
}
