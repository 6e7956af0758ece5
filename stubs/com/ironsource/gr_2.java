// Stand-in for the ironSource SDK's com.ironsource.gr_2 (not served): no reward is ever earned.
package com.ironsource;

public final class gr_2 {
}
