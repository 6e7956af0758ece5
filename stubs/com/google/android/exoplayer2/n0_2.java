// Stand-in for ExoPlayer's MediaMetadata under its shrunk name com.google.android.exoplayer2.n0_2: the metadata that
// the program's merged dispatcher rebuilds from a Bundle, field by field, through its builder (a_2).
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Bundle;

public final class n0_2 implements g_2 {
    public final a_2 values;

    public n0_2(a_2 builder) {
        this.values = builder;
    }

    public static final class a_2 {
        public CharSequence a;
        public CharSequence b;
        public CharSequence c;
        public CharSequence d;
        public CharSequence e;
        public CharSequence f;
        public CharSequence g;
        public a1_2 h;
        public a1_2 i;
        public byte[] j;
        public Integer k;
        public Uri l;
        public Integer m;
        public Integer n;
        public Integer o;
        public Boolean p;
        public Integer q;
        public Integer r;
        public Integer s;
        public Integer t;
        public Integer u;
        public Integer v;
        public CharSequence w;
        public CharSequence x;
        public CharSequence y;
        public Integer z;
        public Integer A;
        public CharSequence B;
        public CharSequence C;
        public CharSequence D;
        public Bundle E;
    }
}
