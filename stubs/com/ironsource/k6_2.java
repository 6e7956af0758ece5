// Stand-in for the ironSource SDK's internal com.ironsource.k6_2 (not served).
package com.ironsource;

public interface k6_2 {
    i6_2 a(boolean z);
}
