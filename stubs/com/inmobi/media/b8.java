// Stand-in for the InMobi SDK's com.inmobi.media.b8 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

public final class b8 {
}
