// Stand-in for the Vungle SDK's com.vungle.ads.internal.presenter.MRAIDPresenter (the SDK is not
// served); no MRAID ad is ever presented.
package com.vungle.ads.internal.presenter;

public final class MRAIDPresenter {

    public static void c(MRAIDPresenter presenter) {
    }

    public static void b(MRAIDPresenter presenter) {
    }

    public static void a(MRAIDPresenter presenter) {
    }

    public static void d(MRAIDPresenter presenter) {
    }

    public static void f(MRAIDPresenter presenter) {
    }

    public static void g(MRAIDPresenter presenter, boolean flag, String first, String second) {
    }
}
