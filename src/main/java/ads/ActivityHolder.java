/*
 * Lazily creates one shared holder for an Activity reference; getInstance uses double-checked
 * locking, and the volatile field makes the new instance visible to other threads.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;

public final class ActivityHolder {
    @SuppressLint("StaticFieldLeak")
    public static volatile ActivityHolder instance;

    public Activity activity;

    public static ActivityHolder getInstance() {
        if (instance == null) {
            synchronized (ActivityHolder.class) {
                if (instance == null) {
                    instance = new ActivityHolder();
                }
            }
        }
        return instance;
    }
}
