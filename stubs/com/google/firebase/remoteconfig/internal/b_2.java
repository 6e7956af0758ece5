// Stands in for Firebase Remote Config's ConfigContainer (firebase-config is not served): the fetched values.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class b_2 {
    public final JSONObject b;

    public b_2(JSONObject configs) {
        this.b = configs;
    }
}
