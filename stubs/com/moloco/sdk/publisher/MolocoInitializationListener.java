// Stand-in for the Moloco SDK's com.moloco.sdk.publisher.MolocoInitializationListener (not served).
package com.moloco.sdk.publisher;

public interface MolocoInitializationListener {
    void onMolocoInitializationStatus(MolocoInitStatus status);
}
