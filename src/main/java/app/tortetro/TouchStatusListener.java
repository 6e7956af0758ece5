package app.tortetro;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the result while a finger is down and the original again when it lifts.
 */
public final class TouchStatusListener implements View.OnTouchListener {
    public final AIEyesFragment owner;

    public TouchStatusListener(AIEyesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultIndex = AIEyesFragment.DEFAULT_INDEX;
        AIEyesFragment owner = this.owner;
        // 0 is ACTION_DOWN and 1 is ACTION_UP; other actions leave the state as it is but are
        // still consumed.
        if (motionEvent.getAction() == 0) {
            owner.faceView.setStatus(true);
            return true;
        } else if (motionEvent.getAction() != 1) {
            return true;
        } else {
            owner.faceView.setStatus(false);
            return true;
        }
    }
}
