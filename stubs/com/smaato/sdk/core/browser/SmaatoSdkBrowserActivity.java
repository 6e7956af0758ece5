// Stand-in for the Smaato SDK's in-app browser (the SDK is not served): no ad is ever shown (no fill), so the browser is never
// opened; its page-loaded callback hides the progress bar.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

public class SmaatoSdkBrowserActivity extends Activity {
    public static void h(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }
}
