// Stands in for Firebase Remote Config's ConfigFetchHandler (firebase-config is not served): only the members the program's code uses.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    /** Backoff intervals in minutes after failed fetches. */
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    /** A fetch response: the fetched configs, none in the stand-in. */
    public static final class a_2 {
        public final b_2 configs;

        public a_2(b_2 configs) {
            this.configs = configs;
        }
    }
}
