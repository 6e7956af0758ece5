// Stands in for firebase-messaging's RemoteMessage: a received message, its data the string extras that
// came with it.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Every string extra is kept; the real class leaves out its reserved keys.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
