/*
 * Maps between numeric codes, names and constants in both directions, with Unknown as the fallback
 * of both parse methods.
 */
package com.velvotra.core.ump;

import androidx.annotation.NonNull;

/**
 * The consent status of the User Messaging Platform, by the codes of its
 * ConsentInformation.ConsentStatus (0 unknown, 1 not required, 2 required, 3 obtained). The name is
 * what is cached between starts.
 */
public enum UmpConsentStatus {
    Unknown(0, "Unknown"),
    NotRequired(1, "NotRequired"),
    Required(2, "Required"),
    Obtained(3, "Obtained");

    private final int code;
    private final String name;

    UmpConsentStatus(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** An unknown code gives Unknown. */
    @NonNull
    public static UmpConsentStatus parse(int code) {
        // Scans the constants in declaration order; code 2 returns Required, while 7 or -1 matches
        // nothing and reaches the fallback.
        for (UmpConsentStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return Unknown;
    }

    /** A name that no status has gives Unknown. */
    @NonNull
    public static UmpConsentStatus parse(String name) {
        for (UmpConsentStatus status : values()) {
            // The names are literals and never null, so a null argument matches nothing and gives
            // Unknown instead of throwing. Matching is case-sensitive, so notrequired gives
            // Unknown too.
            if (status.name.equals(name)) {
                return status;
            }
        }
        return Unknown;
    }
}
