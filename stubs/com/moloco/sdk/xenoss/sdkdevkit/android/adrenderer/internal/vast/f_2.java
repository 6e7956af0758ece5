// Stand-in for the Moloco SDK's VAST helper under its shrunk name (not served): the comparator that
// orders the VAST model's values (ascending, missing ones last).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.Comparator;

public final class f_2 {
    public static final Comparator<Integer> a = Comparator.nullsLast(Comparator.naturalOrder());

    private f_2() {
    }
}
