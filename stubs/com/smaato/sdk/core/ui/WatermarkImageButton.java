// Stand-in for the Smaato SDK's com.smaato.sdk.core.ui.WatermarkImageButton (not served): the ad's watermark; the
// stand-in shows no ad, so a click has no ad privacy page to open.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class WatermarkImageButton extends ImageButton {
    public WatermarkImageButton(Context context) {
        super(context);
    }

    public static void a(WatermarkImageButton button, View view) {
    }
}
