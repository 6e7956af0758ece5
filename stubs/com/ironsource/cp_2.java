// Stand-in for the ironSource SDK's com.ironsource.cp_2 (not served): no ad unit is ever loaded (no fill).
package com.ironsource;

public final class cp_2 {
}
