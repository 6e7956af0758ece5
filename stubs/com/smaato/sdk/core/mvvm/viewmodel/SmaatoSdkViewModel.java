// Stand-in for the Smaato SDK's com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel (not served): hands a flag on to a consumer.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public final class SmaatoSdkViewModel {

    public static void e(Boolean value, Consumer consumer) {
        consumer.accept(value);
    }
}
