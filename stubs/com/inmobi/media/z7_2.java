// Stand-in for the InMobi SDK's com.inmobi.media.z7_2 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

public final class z7_2 {
}
