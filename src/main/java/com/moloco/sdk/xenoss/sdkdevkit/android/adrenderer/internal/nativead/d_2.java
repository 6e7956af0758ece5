package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead;

/**
 * The program's EventBus event (the shrinker moved it into this package), with no fields: posted
 * when the save progress finds the user pro, and when an adjust edit is cancelled, so that the
 * screens that listen hide their ad views.
 */
public final class d_2 {
}
