// Stand-in for the Vungle SDK's com.vungle.ads.BidTokenCallback (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.vungle.ads;

public interface BidTokenCallback {
}
