// Stands in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not built here):
// there is no push backend; topic subscriptions are kept in this process by the TopicsSubscriber.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Task<TopicsSubscriber> topicsSubscriberTask = Tasks.forResult(new TopicsSubscriber());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** No push backend here: no token can be fetched, as when the service is not available. */
    public String blockingGetToken() throws java.io.IOException {
        throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
    }
}
