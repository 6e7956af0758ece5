/*
 * Receives face-detection results for AIEyesFragment and logs how long detection took and how many
 * faces were found. After a fixed 2000 ms delay, it either switches the fragment to its no-face
 * state or passes the face rectangles on in a TaskRunnable.
 */
package app.aitools;

import android.graphics.RectF;
import android.os.Handler;

import com.ironsource.fx_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracking.EventTracker;
import app.task.TaskRunnable;
import app.global.FaceDetectorHelper;

public final class FaceDetectCallback implements FaceDetectorHelper.FaceDetectorCallback {
    public final AIEyesFragment owner;
    public final long startTime;

    public FaceDetectCallback(AIEyesFragment owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public final void onError(String str) {
        // Errors also wait 2000 ms before their runnable runs.
        new Handler().postDelayed(new fx_2(this, 21), 2000L);
    }

    @Override
    public final void onFacesDetected(List<RectF> list) {
        Map<String, Object> params = new HashMap<>();
        // Measured from the start time set in onViewCreated; for example, a start of 1000 ms and
        // now of 1850 ms give 850.
        params.put("used_time", System.currentTimeMillis() - startTime);
        params.put("face_number", list.size());
        EventTracker.getInstance().trackEvent("NET_DetectFaceSuccess", params);
        if (list.isEmpty()) {
            new Handler().postDelayed(() -> {
                // No face: the scan stops and the no-face message shows.
                owner.faceView.detecting = false;
                owner.faceView.invalidate();
                owner.scanAnimation.setVisibility(android.view.View.GONE);
                owner.noFaceLayout.setVisibility(android.view.View.VISIBLE);
            }, 2000L);
        } else {
            new Handler().postDelayed(new TaskRunnable(9, this, list), 2000L);
        }
    }
}
