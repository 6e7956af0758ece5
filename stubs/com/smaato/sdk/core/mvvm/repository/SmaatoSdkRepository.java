// Stand-in for the Smaato SDK's com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository (not served): a load answers no fill.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public final class SmaatoSdkRepository {

    public static void h(Consumer<?> onError, Exception e) {
    }

    public static void g(Consumer<?> onSuccess, AdResponse response) {
    }
}
