// Stand-in for the Facebook SDK's internal com.facebook.internal.x_2 (not in the build): the program's merged
// dispatcher only implements its callback type (a_2).
package com.facebook.internal;

public final class x_2 {

    public interface a_2 {
    }
}
