/*
 * Builds a table once, when the class loads, from each Region ordinal to a fixed case number: US
 * 1, EU 2, ASIA 3, INDIA 4. Switch logic over Region can then index it by ordinal.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init$SDKInitResponse;

public final class RegionSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$Init$SDKInitResponse$Region;

    static {
        // The array is sized from the enum as present at run time. Each assignment has its own
        // try, so a constant that is missing raises NoSuchFieldError and is skipped. That slot,
        // like any unlisted constant, stays 0.
        int[] mapping = new int[Init$SDKInitResponse.Region.values().length];
        try {
            mapping[Init$SDKInitResponse.Region.US.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Init$SDKInitResponse.Region.EU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Init$SDKInitResponse.Region.ASIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Init$SDKInitResponse.Region.INDIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$moloco$sdk$Init$SDKInitResponse$Region = mapping;
    }
}
