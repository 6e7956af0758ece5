/*
 * A FrameLayout built only from a Context, so it can be created in code but not inflated from XML,
 * carrying one public nullable p0_2 field.
 */
package com.moloco.sdk.internal.publisher.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.p0_2;

import org.jetbrains.annotations.Nullable;

@SuppressLint("ViewConstructor")
public final class NativeVideoContainer extends FrameLayout {
    @Nullable
    public p0_2 composeOwner;

    public NativeVideoContainer(Context context) {
        super(context);
    }
}
