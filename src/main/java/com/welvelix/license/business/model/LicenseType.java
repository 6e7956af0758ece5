/*
 * Lists license kinds with fixed integer codes, converts in both directions and gives display
 * names.
 */
package com.welvelix.license.business.model;

public enum LicenseType {
    Unknown(-1),
    Free(0),
    ProLifetime(1),
    ProSubs(2),
    Trial(3);

    private int mValue;

    private LicenseType(int value) {
        mValue = value;
    }

    /**
     * Returns the constant's own name. A null type throws NullPointerException from the switch.
     */
    public static String getLicenseName(LicenseType type) {
        String name;
        switch (type) {
            case Free:
                name = "Free";
                break;
            case ProLifetime:
                name = "ProLifetime";
                break;
            case ProSubs:
                name = "ProSubs";
                break;
            case Trial:
                name = "Trial";
                break;
            case Unknown:
            default:
                name = "Unknown";
        }

        return name;
    }

    /**
     * Only the two paid kinds count as pro; Trial, Free and Unknown do not.
     */
    public static boolean isProLicenseType(LicenseType type) {
        return type == LicenseType.ProLifetime || type == LicenseType.ProSubs;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Inverse of getValue for -1 through 3. Any other code throws IllegalArgumentException rather
     * than mapping to Unknown.
     */
    public static LicenseType valueOf(int value) {
        switch (value) {
            case -1:
                return LicenseType.Unknown;
            case 0:
                return LicenseType.Free;
            case 1:
                return LicenseType.ProLifetime;
            case 2:
                return LicenseType.ProSubs;
            case 3:
                return LicenseType.Trial;
            default:
                throw new IllegalArgumentException("Unexpected LicenseType value, value: " + value);
        }
    }
}
