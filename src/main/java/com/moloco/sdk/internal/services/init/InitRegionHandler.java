/*
 * Declares applyRegion, which takes a Result2 of UnitValue or Integer together with a Region. It
 * also exposes a shared RegionDefaults holder whose defaultRegion is US.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init$SDKInitResponse;
import com.moloco.sdk.internal.Result2;

import core.UnitValue;

import org.jetbrains.annotations.NotNull;

public interface InitRegionHandler {
    @NotNull
    RegionDefaults defaults = RegionDefaults.instance;

    void applyRegion(@NotNull Result2<UnitValue, Integer> response, @NotNull Init$SDKInitResponse.Region clientData);

    public static final class RegionDefaults {
        public static final RegionDefaults instance = new RegionDefaults();
        @NotNull
        public static final Init$SDKInitResponse.Region defaultRegion;

        static {
            defaultRegion = Init$SDKInitResponse.Region.US;
        }
    }
}
