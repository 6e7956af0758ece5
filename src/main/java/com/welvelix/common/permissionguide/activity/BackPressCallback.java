package com.welvelix.common.permissionguide.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Swallows back presses so the guide cannot be dismissed with the back key.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * The empty body consumes every back press while the callback is enabled.
     */
    @Override
    public final void handleOnBackPressed() {
    }
}
