// Stand-in for AppLovin's Moloco adapter com.applovin.mediation.adapters.MolocoMediationAdapter (not served): the
// Moloco SDK's initialization status is handed on to MAX as it is.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.moloco.sdk.publisher.MolocoInitStatus;

public final class MolocoMediationAdapter {

    public static void f(MolocoMediationAdapter adapter, MaxAdapter.OnCompletionListener listener, MolocoInitStatus status) {
        listener.onCompletion(status, status.getDescription());
    }
}
