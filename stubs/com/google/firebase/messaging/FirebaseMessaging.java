// Stands in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not built here):
// there is no push backend; topic subscriptions are kept in this process by the TopicsSubscriber, and a message
// reaches the app only when a run or a test hands one in (deliver), as the push server would send it.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Map;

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

    /**
     * A message from the push server: as FCM does on a device, the app's messaging service (the one the
     * manifest gives the MESSAGING_EVENT intent-filter) is started with the message's data as extras.
     */
    public static void deliver(Context context, Map<String, String> data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startService(intent);
    }
}
