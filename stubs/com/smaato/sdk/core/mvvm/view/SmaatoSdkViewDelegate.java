// Stand-in for the Smaato SDK's com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.smaato.sdk.core.mvvm.view;

public class SmaatoSdkViewDelegate {
    public static void b(SmaatoSdkViewDelegate delegate, android.view.View view) {}
}
