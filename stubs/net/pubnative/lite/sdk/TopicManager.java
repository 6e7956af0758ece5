// Stand-in for HyBid's TopicManager (the SDK is not served): keeps the last list of topics that
// the provider reported.
package net.pubnative.lite.sdk;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {
    public final List topics = new ArrayList();

    public static void a(TopicManager manager, List list) {
        manager.topics.clear();
        if (list != null) {
            manager.topics.addAll(list);
        }
    }
}
