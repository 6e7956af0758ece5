/*
 * Value object for media settings, with equality, hashing and a text form that cover all four
 * fields. Three fields come from the constructor, and the disk clean-up limit is fixed inside it.
 * The constructor takes chunkSize, then the minimum duration, then the streaming flag, which is
 * not the field order, so positional calls must follow the parameter list.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Media configuration:
 * - [chunkSize] chunk size in bytes;
 * - [isStreamingEnabled] enables streaming read support;
 * - [minStreamingPlayableDurationOnTimeoutSecs] minimal playable duration in seconds when the cache times out;
 * - [mediaCacheDiskCleanUpLimit] disk cache clean-up limit in bytes, fixed at 200 MiB.
 */
public final class MediaConfig {
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;
    public final int mediaCacheDiskCleanUpLimit;

    public MediaConfig(int chunkSize, double minStreamingPlayableDurationOnTimeoutSecs, boolean isStreamingEnabled) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
        // 209715200 is 200 × 1024 × 1024. Every instance holds it, so equals and hashCode include
        // it but it never tells two instances apart.
        this.mediaCacheDiskCleanUpLimit = 209715200;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof MediaConfig)) {
            return false;
        } else {
            MediaConfig other = (MediaConfig) o;
            if(!(this.chunkSize == other.chunkSize)) {
                return false;
            } else if(this.isStreamingEnabled != other.isStreamingEnabled) {
                return false;
            } else if(Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, other.minStreamingPlayableDurationOnTimeoutSecs) != 0) {
                return false;
            } else {
                return this.mediaCacheDiskCleanUpLimit == other.mediaCacheDiskCleanUpLimit;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as result × 31 plus its hash. For example, chunkSize 1 with
        // streaming true gives (1 × 31 + 1) × 31 = 992 before the double's hash is added.
        int result = Integer.hashCode(this.chunkSize) * 31;
        int streaming = this.isStreamingEnabled ? 1 : 0;
        result = (result + streaming) * 31;
        result = (Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs) + result) * 31;
        return Integer.hashCode(this.mediaCacheDiskCleanUpLimit) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MediaConfig(chunkSize=");
        builder.append(this.chunkSize);
        builder.append(", isStreamingEnabled=");
        builder.append(this.isStreamingEnabled);
        builder.append(", minStreamingPlayableDurationOnTimeoutSecs=");
        builder.append(this.minStreamingPlayableDurationOnTimeoutSecs);
        builder.append(", mediaCacheDiskCleanUpLimit=");
        builder.append(this.mediaCacheDiskCleanUpLimit);
        builder.append(')');
        return builder.toString();
    }
}
