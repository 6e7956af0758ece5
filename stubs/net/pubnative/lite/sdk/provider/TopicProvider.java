// Stand-in for HyBid's topics provider (the SDK is not served): the callback that receives the
// ad topics (the Privacy Sandbox topics) as a list.
package net.pubnative.lite.sdk.provider;

import java.util.List;

public class TopicProvider {

    public interface Callback {
        void onResult(List list);
    }
}
