// Stand-in for the ironSource SDK's internal com.ironsource.z_2 (not served): a request.
package com.ironsource;

public final class z_2 {
}
