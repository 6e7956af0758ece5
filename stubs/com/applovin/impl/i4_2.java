// Stand-in for the AppLovin SDK's com.applovin.impl.i4_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.impl;

public final class i4_2 {
}
