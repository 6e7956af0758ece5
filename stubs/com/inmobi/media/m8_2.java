// Stand-in for the InMobi SDK's com.inmobi.media.m8_2 (not served): no ad is ever loaded (no fill).
package com.inmobi.media;

public final class m8_2 {
}
