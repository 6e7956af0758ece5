/*
 * Counts clicks on a view and, on each click, posts a task to a Handler to run 200 ms later;
 * ClickCallback offers separate single-click and multi-click hooks.
 */
package app.click;

import android.os.Handler;
import android.view.View;

import androidx.room.q_2;

public final class DelayedClickListener implements View.OnClickListener {

    public final Handler handler;

    public final ClickCallback callback;

    public int clickCount = 0;

    public DelayedClickListener(ClickCallback callback) {

        this.callback = callback;
        // The no-argument Handler binds to the constructing thread's Looper, so this listener must
        // be created on a thread that has one.
        this.handler = new Handler();
    }

    @Override
    public void onClick(View view) {

        ++clickCount;

        handler.postDelayed(new q_2(25, this, view), 200);
    }

    public interface ClickCallback {

        void onSingleClick();

        void onMultiClick();
    }
}
