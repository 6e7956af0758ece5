// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl (not served): the MRAID presenter; it keeps its view.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class MraidPresenterImpl {
    public RichMediaAdContentView view;

    public static void e(MraidPresenterImpl presenter, RichMediaAdContentView view) {
        presenter.view = view;
    }

    public static void c(MraidPresenterImpl presenter, RichMediaAdContentView view) {
        presenter.view = view;
    }

    public static void l(MraidPresenterImpl presenter, Whatever whatever) {
    }

    public static void h(String first, String second, BiConsumer consumer) {
    }
}
