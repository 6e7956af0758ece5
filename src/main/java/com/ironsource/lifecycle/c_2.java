/*
 * Runs one of several deferred actions on an untyped target, chosen by an int kind, so one
 * Runnable type can be posted for different screens. The constructor only stores the pair, and
 * run() casts target to the class that the kind needs, so a mismatched pair fails with a
 * ClassCastException when it runs.
 */
package com.ironsource.lifecycle;

import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;

import app.filter.listener.FilterAdjustFragment;
import app.label.GradientViewModel;

/**
 * The program's own deferred action that the shrinker moved into this package (not part of
 * ironSource): kind picks the action and the type target must have.
 * kind 26: after a rewarded unlock in the store, its content is loaded again.
 * kind 27: the adjust screen's filter list is up a moment after it opened, so the favourites row
 * is built from the favourites found while loading.
 * kind 29: the gradient backgrounds are loaded (off the main thread).
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                // As the poster center does, unless the screen is gone.
                StoreCenterActivity activity = (StoreCenterActivity) target;
                if (!activity.isDestroyed()) {
                    activity.loadStoreContent();
                }
                break;
            }
            case 27: {
                FilterAdjustFragment fragment = (FilterAdjustFragment) target;
                // getContext() is null once the fragment is detached, so the favourites row is
                // skipped if the screen closed before the delay ran out.
                if (fragment.getContext() != null) {
                    fragment.refreshFavorites();
                }
                break;
            }
            case 29:
                GradientViewModel.loadGradients((GradientViewModel) target);
                break;
            default:
                // Any kind other than 26, 27 or 29 is a programming error and fails loudly.
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
