/*
 * Completion handler for a Firebase topic unsubscribe task, keeping the push manager's stored
 * pending-unsubscribe list in step with what the server confirmed.
 */
package messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import app.push.PushManager;
import app.push.TopicStore;

/** Ends an unsubscribe: on success the topic leaves the stored list of topics still to unsubscribe. */
public final class TopicUnsubscribeListener implements OnCompleteListener {
    public final int kind;
    public final PushManager manager;
    public final String topic;

    public TopicUnsubscribeListener(int kind, PushManager manager, String topic) {
        this.kind = kind;
        this.manager = manager;
        this.topic = topic;
    }

    @Override
    public void onComplete(Task task) {
        // A failed unsubscribe leaves the topic in the stored list, so it stays pending.
        if (!task.isSuccessful()) {
            PushManager.log.error("UnsubscribeFromTopic " + topic + " failed", null);
            return;
        }
        PushManager.log.debug("UnsubscribeFromTopic " + topic + " succeeded");
        // A read, change and write of the whole stored list; a topic not in it is saved back
        // unchanged, and remove drops only the first copy of a duplicate.
        ArrayList topics = TopicStore.getUnsubscribeTopics(manager.appContext);
        topics.remove(topic);
        TopicStore.saveUnsubscribeTopics(manager.appContext, topics);
    }
}
