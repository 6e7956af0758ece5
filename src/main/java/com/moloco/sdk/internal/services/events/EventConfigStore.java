/*
 * Serves event settings from one mutable EventConfig. Each getter reads one field of whatever
 * object config currently holds. updateConfig replaces that whole object instead of changing its
 * fields, so all four values are swapped in a single assignment.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventConfigProvider;

import org.jetbrains.annotations.NotNull;

public final class EventConfigStore implements EventConfigProvider {
    @NotNull
    public EventConfig config;

    @Override
    @NotNull
    public final String getAppId() {
        return this.config.appId;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() {
        return this.config.limitAdTrackingEnabled;
    }

    @Override
    public final boolean isConsentGiven() {
        return this.config.consentGiven;
    }

    @Override
    @NotNull
    public final String getCountryCode() {
        return this.config.countryCode;
    }

    @Override
    public final void updateConfig(boolean consentGiven, boolean limitAdTrackingEnabled, @NotNull String countryCode, @NotNull String appId) {
        this.config = new EventConfig(consentGiven, limitAdTrackingEnabled, countryCode, appId);
    }
}
