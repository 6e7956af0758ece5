/*
 * Holds process-wide state for foreground and background tracking: a static instance slot,
 * registered state listeners, a foreground flag, a dialog host and a Handler.
 */
package ui.base;

import android.os.Handler;

import java.util.ArrayList;

import app.log2.Logger;
import app.scheduling.DialogFragmentHost;

public final class ActiveActivityManager {

    public static final Logger LOG = new Logger("ActiveActivityManager");

    public static ActiveActivityManager instance;

    public interface ActivityStateListener {

        void onForeground();

        void onBackground();
    }

    public DialogFragmentHost listener;
    public boolean foreground = false;
    public final ArrayList<ActivityStateListener> activities = new ArrayList<>();
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * this object.
     */
    public final Handler handler = new Handler();
}
