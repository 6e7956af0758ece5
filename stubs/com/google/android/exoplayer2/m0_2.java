// Stand-in for ExoPlayer's MediaItem under its shrunk name com.google.android.exoplayer2.m0_2: its request metadata
// (g_2), which the program's merged dispatcher rebuilds from a Bundle.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Bundle;

public final class m0_2 {

    public static final class g_2 implements com.google.android.exoplayer2.g_2 {
        public final Uri mediaUri;
        public final String searchQuery;
        public final Bundle extras;

        public g_2(a_2 builder) {
            this.mediaUri = builder.a;
            this.searchQuery = builder.b;
            this.extras = builder.c;
        }

        public static final class a_2 {
            public Uri a;
            public String b;
            public Bundle c;
        }
    }
}
