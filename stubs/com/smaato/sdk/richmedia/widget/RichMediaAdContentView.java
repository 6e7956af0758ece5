// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.widget.RichMediaAdContentView (not served): the view of a rich-media ad; none is ever filled.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RichMediaAdContentView extends FrameLayout {

    public RichMediaAdContentView(Context context) {
        super(context);
    }

    public interface Callback {
        void onUseCustomClose(boolean useCustomClose);
    }
}
