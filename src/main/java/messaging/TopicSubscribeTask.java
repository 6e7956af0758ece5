/*
 * Continues a Firebase task that yields the topic subscriber, turning it into the subscribe or
 * unsubscribe task for one topic.
 */
package messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

/** Subscribes (kind 0) or unsubscribes (kind 1) the topic once Firebase's topic subscriber is ready. */
public final class TopicSubscribeTask implements SuccessContinuation<TopicsSubscriber, Void> {
    public final String topic;
    public final int kind;

    public TopicSubscribeTask(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        // Only kind 0 subscribes; every other kind value unsubscribes.
        return kind == 0 ? subscriber.subscribeToTopic(topic) : subscriber.unsubscribeFromTopic(topic);
    }
}
