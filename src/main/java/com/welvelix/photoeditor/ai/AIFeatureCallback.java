/*
 * Links a request to its activity through a final reference and keeps a result URL that stays null
 * until assigned.
 */
package com.welvelix.photoeditor.ai;

/**
 * An AI request of AIFeatureActivity: keeps the URL of its result, which app.task.TaskRunnable2
 * kind 5 stores and shows in the activity's result fragment.
 */
public final class AIFeatureCallback {
    public final AIFeatureActivity activity;
    public String resultUrl;

    public AIFeatureCallback(AIFeatureActivity activity) {
        this.activity = activity;
    }
}
