/*
 * Completion listener for a topic subscribe request. It logs success at debug level or failure at
 * error level through PushManager's shared logger, naming the topic given at construction.
 */
package app.push;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.log2.Logger;

public final class SubscribeTopicListener implements OnCompleteListener {
    public final String topic;

    public SubscribeTopicListener(String topic) {
        this.topic = topic;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // isSuccessful is false for both failed and cancelled tasks, so both are logged as
        // failures.
        boolean successful = task.isSuccessful();
        Logger logger = PushManager.log;
        String topic = this.topic;
        if (successful) {
            logger.debug("SubscribeToTopic " + topic + " succeeded");
            return;
        }
        logger.error("SubscribeToTopic " + topic + " failed", null);
    }
}
