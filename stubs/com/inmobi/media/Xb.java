// Stand-in for the InMobi SDK's com.inmobi.media.Xb (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public final class Xb {
}
