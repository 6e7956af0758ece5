/*
 * Exposes PlayPauseComposables.playPauseContent under a second static name, read once when the
 * class initializes.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import org.jetbrains.annotations.NotNull;

public final class NativeAdStyles {
    @NotNull
    public static final androidx.compose.runtime.internal.a_2 playPauseContent = PlayPauseComposables.playPauseContent;
}
