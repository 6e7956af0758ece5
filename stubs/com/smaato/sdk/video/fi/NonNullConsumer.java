// Stand-in for the Smaato SDK's com.smaato.sdk.video.fi.NonNullConsumer (not served).
package com.smaato.sdk.video.fi;

public interface NonNullConsumer {
    void accept(Object obj);
}
