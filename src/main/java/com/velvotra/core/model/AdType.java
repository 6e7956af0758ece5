/*
 * Each constant carries a lowercase snake_case key, returned by getName.
 */
package com.velvotra.core.model;

/**
 * The ad formats of the ad system. The name is the key the format goes by in the ad unit ids
 * config and in the tracked ad events.
 */
public enum AdType {
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native"),
    Banner("banner"),
    AppOpen("app_open"),
    RewardedInterstitial("rewarded_interstitial");

    /**
     * This is separate from Enum.name(): for AppOpen, name() gives AppOpen while getName gives
     * app_open.
     */
    private final String name;

    AdType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
