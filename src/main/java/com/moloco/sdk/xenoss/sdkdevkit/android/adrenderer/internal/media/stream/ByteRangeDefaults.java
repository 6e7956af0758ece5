package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import org.jetbrains.annotations.NotNull;

/**
 * Zero progress value for media streams.
 */
public final class ByteRangeDefaults {
    /**
     * Shared instance with both values 0L; reuse it rather than allocating a new one.
     */
    @NotNull
    public static final StreamStatus.Progress zeroRange = new StreamStatus.Progress(0L, 0L);
}
