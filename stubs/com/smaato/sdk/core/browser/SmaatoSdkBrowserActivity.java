// Stand-in for the Smaato SDK's in-app browser (the SDK is not served): no ad is ever shown (no fill), so the browser is never
// opened; its page-loaded callback hides the progress bar, its progress callback sets the bar.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SmaatoSdkBrowserActivity extends Activity {
    public static void h(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    public static void a(int progress, ProgressBar progressBar) {
        progressBar.setProgress(progress);
    }

    public static void e(int value, TextView textView) {
    }

    public static void f(View view, boolean flag) {
    }

    public static void d(View view, boolean flag) {
    }

    public static void j(String text, TextView textView) {
        textView.setText(text);
    }

    public static void c(String url, a_2 presenter) {
    }
}
