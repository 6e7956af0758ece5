/*
 * Holds a reminder type together with the application context.
 */
package reminder;

import android.content.Context;

/**
 * The settings of one kind of reminder (type 2: the draft reminder): its times and counts are kept in
 * the "notification_reminder" preferences of this context.
 */
public final class ReminderPrefs {
    public final int type;
    public final Context context;

    public ReminderPrefs(int type, Context context) {
        this.type = type;
        // Keeps the application context rather than the one passed in, so holding this object
        // never retains an activity.
        this.context = context.getApplicationContext();
    }
}
