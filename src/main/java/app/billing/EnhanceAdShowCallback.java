/*
 * Finishes the pro-enhance flow once the interstitial closes, whatever completedNormally says: the
 * pending action is run at once, a ProEnhanceEvent goes out on the default EventBus, and the
 * activity's full-screen progress overlay is hidden.
 */
package app.billing;

import android.os.Handler;
import android.view.View;

import com.welvelix.photoeditor.ai.AIFeatureActivity;

import org.greenrobot.eventbus.EventBus;

import ads.helper.AdManager;
import app.event.ProEnhanceEvent;

/**
 * The interstitial shown before a pro enhance (TaskRunnable kind 1) has closed: the pending action
 * runs now instead of from the handler, the enhance goes on and the progress overlay is hidden.
 */
public final class EnhanceAdShowCallback implements AdManager.AdCloseCallback {
    public final AIFeatureActivity activity;
    public final Handler handler;
    public final Runnable pendingAction;

    public EnhanceAdShowCallback(AIFeatureActivity activity, Handler handler, Runnable pendingAction) {
        this.activity = activity;
        this.handler = handler;
        this.pendingAction = pendingAction;
    }

    @Override
    public void onResult(boolean completedNormally) {
        // Taking the action off the handler first keeps it from running a second time later.
        handler.removeCallbacks(pendingAction);
        pendingAction.run();
        EventBus.getDefault().post(new ProEnhanceEvent());
        activity.fullProgressContainer.setVisibility(View.GONE);
    }
}
