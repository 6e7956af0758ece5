package androidx.privacysandbox.ads.adservices.java.internal;

import app.selnetro.RemoveGuideFragment;

/**
 * The listener a guide dialog reports its closing to: c is the screen that opened the guide and d
 * the mode the guide was shown for. kind 16: the remove screen's mode guide
 * (RemoveGuideFragment.handleClose reads c and d).
 */
public final class a_2 implements RemoveGuideFragment.RemoveGuideListener {
    public final int kind;
    public final Object c;
    public final Object d;

    public a_2(int kind, Object c, Object d) {
        this.kind = kind;
        this.c = c;
        this.d = d;
    }
}
