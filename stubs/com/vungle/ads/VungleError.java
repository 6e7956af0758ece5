// Stand-in for the Vungle SDK's com.vungle.ads.VungleError (the SDK is not served).
package com.vungle.ads;

public class VungleError extends Exception {
    public VungleError(String message) {
        super(message);
    }
}
