// Stand-in for the ironSource SDK's com.ironsource.mr_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource;

public final class mr_2 {
}
