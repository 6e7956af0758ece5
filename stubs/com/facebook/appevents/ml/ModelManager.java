// Stand-in for the Facebook SDK's com.facebook.appevents.ml.ModelManager (not in the build): its single instance; no
// on-device model is ever loaded.
package com.facebook.appevents.ml;

public final class ModelManager {
    public static final ModelManager a = new ModelManager();
}
