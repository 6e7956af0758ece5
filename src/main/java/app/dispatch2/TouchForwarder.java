/*
 * Forwards every touch to wa_2.a, whose result decides whether the event is consumed.
 */
package app.dispatch2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.wa_2;

public final class TouchForwarder implements View.OnTouchListener {

    public TouchForwarder() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return wa_2.a(view, motionEvent);
    }

}
