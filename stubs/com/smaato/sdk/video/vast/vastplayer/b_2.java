// Stand-in for the Smaato SDK's VAST player internals (the SDK is not served).
package com.smaato.sdk.video.vast.vastplayer;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<Object> g = new ArrayList<>();
}
