/*
 * Supports comparing by holding the image: pressing sets the AIEyesFragment face view's status to
 * true and lifting sets it to false. Every event the listener receives is consumed.
 */
package app.aitools;

import android.view.MotionEvent;
import android.view.View;

public final class TouchStatusListener implements View.OnTouchListener {
    public final AIEyesFragment owner;

    public TouchStatusListener(AIEyesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultIndex = AIEyesFragment.DEFAULT_INDEX;
        AIEyesFragment owner = this.owner;
        // Other actions than down and up leave the state as it is but are
        // still consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            owner.faceView.setStatus(true);
            return true;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return true;
        } else {
            owner.faceView.setStatus(false);
            return true;
        }
    }
}
