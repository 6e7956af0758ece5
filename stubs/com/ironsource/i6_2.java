// Stand-in for the ironSource SDK's internal com.ironsource.i6_2 (not served): a load result; the stand-in has no fill.
package com.ironsource;

public final class i6_2 {
    public final boolean available;

    public i6_2(boolean available) {
        this.available = available;
    }
}
