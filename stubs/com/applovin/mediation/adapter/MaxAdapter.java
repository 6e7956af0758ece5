// Stand-in for AppLovin's com.applovin.mediation.adapter.MaxAdapter (not served): an adapter's initialization callback.
package com.applovin.mediation.adapter;

public interface MaxAdapter {

    interface OnCompletionListener {
        void onCompletion(Object initializationStatus, String errorMessage);
    }
}
