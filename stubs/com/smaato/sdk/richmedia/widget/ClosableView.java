// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.widget.ClosableView (not served): a close click hides the view.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ClosableView extends FrameLayout {
    public ClosableView(Context context) {
        super(context);
    }

    public static void a(ClosableView closableView, View view) {
        closableView.setVisibility(View.GONE);
    }
}
