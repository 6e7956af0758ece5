// Stand-in for the InMobi SDK's com.inmobi.media.v8_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.inmobi.media;

import android.media.MediaPlayer;

public class v8_2 {
    /** No ad video plays, so no info event is handled. */
    public static boolean b(v8_2 view, MediaPlayer player, int what, int extra) {
        return false;
    }
}
