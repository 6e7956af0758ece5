/*
 * Keeps the activity that shows the close control. A click finishes that activity, so the screen
 * closes through the normal activity lifecycle with no further cleanup here.
 */
package app.shared.common.ad.debug;

import android.app.Activity;
import android.view.View;

/** The close control of the simulated full-screen ad (TestFullScreenActivity): the screen goes away. */
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
