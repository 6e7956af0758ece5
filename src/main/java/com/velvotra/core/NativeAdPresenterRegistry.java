/*
 * Holds one process-wide registry, created lazily on the first getInstance call, whose public
 * stack is its only state.
 */
package com.velvotra.core;

import java.util.Stack;

/**
 * Native ad presenters that were asked to show before a native ad was ready. The newest waits on
 * top: the next loaded ad goes to it, and a presenter that is released leaves the stack.
 */
public final class NativeAdPresenterRegistry {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile NativeAdPresenterRegistry instance;

    /**
     * Stack's single calls are synchronized, but a sequence such as check-then-pop is not atomic.
     */
    public final Stack<AdsManager.BaseNativeAdPresenter> presenters = new Stack<>();

    public static NativeAdPresenterRegistry getInstance() {
        if (instance == null) {
            synchronized (NativeAdPresenterRegistry.class) {
                if (instance == null) {
                    instance = new NativeAdPresenterRegistry();
                }
            }
        }
        return instance;
    }
}
