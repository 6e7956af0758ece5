// Stand-in for the AppLovin SDK's com.applovin.impl.e9_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.impl;

public final class e9_2 {
}
