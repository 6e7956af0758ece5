/*
 * Face-detection callback for the mirror editor. On a result it takes the first face rectangle and
 * scales it by the fragment's scale ratio. It then posts a MirrorOffsetRunnable 50 ms later, with
 * offsets taken from the face center. On error it posts a DelayedAction after the same delay. An
 * empty list does nothing.
 */
package app.effects.callbacks;

import android.graphics.RectF;

import app.log2.Logger;
import app.global.FaceDetectorHelper;
import dispatch.DelayedAction;

import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;

import java.util.List;

public final class MirrorRectCallback implements FaceDetectorHelper.FaceDetectorCallback {
    public final EditMirrorFragment fragment;

    public MirrorRectCallback(EditMirrorFragment f) {
        this.fragment = f;
    }

    @Override
    public void onError(String error) {
        // new Handler() binds to the calling thread's looper, so this callback must arrive on a
        // thread that has one.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new DelayedAction(this, 5), 50);
    }

    @Override
    public void onFacesDetected(List<RectF> faceRectList) {
        if (faceRectList.isEmpty()) {
            return;
        }
        // Only the first detected face is used; any others are ignored.
        RectF rectF = faceRectList.get(0);
        Logger logger = EditMirrorFragment.LOG;
        EditMirrorFragment frag = fragment;
        
        RectF scaledRect = new RectF();
        scaledRect.left = rectF.left * frag.getScaleRatio();
        scaledRect.top = rectF.top * frag.getScaleRatio();
        scaledRect.right = rectF.right * frag.getScaleRatio();
        scaledRect.bottom = rectF.bottom * frag.getScaleRatio();
        
        // Move the mirror view by the (negated) center of the first face
        float centerX = androidx.activity.b_2.a(scaledRect.right, scaledRect.left, 2, scaledRect.left);
        float centerY = androidx.activity.b_2.a(scaledRect.bottom, scaledRect.top, 2, scaledRect.top);
        // Positive coordinates are negated and zero or negative ones are kept: a center at 120
        // gives an offset of -120, while -30 stays -30.
        float offsetX = centerX > 0 ? -centerX : centerX;
        float offsetY = centerY > 0 ? -centerY : centerY;
        
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new MirrorOffsetRunnable(this, offsetX, offsetY), 50);
    }
}
