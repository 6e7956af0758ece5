/*
 * Immutable pair of a reminder type and the context that shows it.
 */
package notice;

import android.content.Context;

/** A reminder notification of one type; its context reaches the notification manager. */
public final class ReminderNotification {
    public final int type;
    public final Context context;

    public ReminderNotification(int type, Context context) {
        this.type = type;
        this.context = context;
    }
}
