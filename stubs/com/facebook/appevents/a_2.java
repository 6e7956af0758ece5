// Stand-in for the Facebook SDK's internal task com.facebook.appevents.a_2 (not in the build): the task of the given
// kind; the stand-in SDK has no models to enable, so it does nothing.
package com.facebook.appevents;

public final class a_2 implements Runnable {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
