/*
 * Shared default config: 512000-byte chunks (500 × 1024), a 1.0-second minimum playable duration
 * and streaming off.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;

/**
 * Default media config.
 */
public final class MediaConfigDefaults {
    @NotNull
    public static final MediaConfig defaultConfig = new MediaConfig(
            512000, 1.0, false
    );
}
