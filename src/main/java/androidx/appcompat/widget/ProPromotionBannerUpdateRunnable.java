/*
 * A Runnable that fires when the home screen's festival countdown ends; it reaches the main
 * activity through target's callback and asks it to rebuild the promotion banner.
 */
package androidx.appcompat.widget;

import app.callbacks.MainActivityTaskCallback;

/**
 * The program's own deferred action that the shrinker moved into this package; kind 27 (the only
 * one the program posts) runs when the home screen's festival countdown has ended.
 */
public final class ProPromotionBannerUpdateRunnable implements Runnable {
    /**
     * Must be a MainActivityTaskCallback, or run fails with ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ProPromotionBannerUpdateRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The festival is over: the promotion banner is laid out again, which drops the countdown
        // and falls back to the generic banner or hides it.
        ((MainActivityTaskCallback) target).activity.updateProPromotionBanner();
    }
}
