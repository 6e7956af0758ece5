// Stand-in for the ironSource SDK's internal com.ironsource.b0_2 (not served): answers a request.
package com.ironsource;

public interface b0_2 {
    y_2 a(z_2 request);
}
