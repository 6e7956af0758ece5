// Stand-in for the Smaato SDK's video player DI module (the SDK is not served): nothing is registered.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiPlayerLayer {
    public static void s(DiRegistry registry) {
    }

    public static void v(String first, String second, DiRegistry registry) {
    }
}
