// Stand-in for an InMobi SDK internal (com.inmobi.media, not served): no ad is ever loaded (no
// fill), so there is nothing for the deferred call to update.
package com.inmobi.media;

public final class w5_2 {

    public static void a(w5_2 target, int value) {
    }
}
