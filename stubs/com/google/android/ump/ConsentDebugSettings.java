/* Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which the Maven
 * registry does not serve. Its consent server cannot be reached here: every request answers with an error, the
 * consent status stays unknown and no form is available. */
package com.google.android.ump;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceHashedIds = builder.testDeviceHashedIds;
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;

        private DebugGeography() {
        }
    }

    public static final class Builder {
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(@NonNull Context context) {
        }

        @NonNull
        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        @NonNull
        public Builder addTestDeviceHashedId(@NonNull String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        @NonNull
        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
