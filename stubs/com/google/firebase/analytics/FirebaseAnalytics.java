/* Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the Maven registry does
 * not serve. It collects nothing and has no app instance id. */
package com.google.firebase.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** No analytics runs here, so there is no instance id: the task completes with null. */
    @NonNull
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(null);
    }

    /** Nothing is collected: the user id, user properties and events go nowhere. */
    public void setUserId(String id) {
    }

    public void setUserProperty(@NonNull String name, String value) {
    }

    public void logEvent(@NonNull String name, android.os.Bundle params) {
    }
}
