// Stand-in for AppLovin MAX's com.applovin.mediation.MaxErrorCode (not served): the error the stand-in gives every load.
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }

    /** The no-fill error that every stand-in load reports. */
    public static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
    }
}
