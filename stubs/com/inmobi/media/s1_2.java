// Stand-in for the InMobi SDK's com.inmobi.media.s1_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

public class s1_2 {
}
