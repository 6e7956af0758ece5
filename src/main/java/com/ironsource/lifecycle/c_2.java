package com.ironsource.lifecycle;

import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;

import app.label.GradientViewModel;

/**
 * The program's own posted tasks that the shrinker merged into one Runnable in this package (the
 * ironSource SDK's lifecycle package holds no such class); kind tells which caller made it and
 * what target is.
 *
 * <p>Kinds 12 (billing price query with no details) and 27 (filter/adjust panel set-up) are made
 * by their callers but not handled here yet; they do nothing.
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
                // After a rewarded unlock in the store, its content is loaded again (as the poster
                // center does), unless the screen is gone.
                StoreCenterActivity activity = (StoreCenterActivity) target;
                if (!activity.isDestroyed()) {
                    activity.loadStoreContent();
                }
                break;
            }
            case 29:
                // The background tool's gradients are read on the executor.
                GradientViewModel.loadGradients((GradientViewModel) target);
                break;
            default:
                break;
        }
    }
}
