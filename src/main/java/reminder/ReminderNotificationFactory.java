/*
 * A static factory with a private constructor, so it cannot be instantiated. forType creates a new
 * ReminderNotification on every call.
 */
package reminder;

import android.content.Context;

import notice.ReminderNotification;

/** The reminder notification of a type (NotificationRemindWorker's input "type"). */
public final class ReminderNotificationFactory {
    public static ReminderNotification forType(int type, Context context) {
        return new ReminderNotification(type, context);
    }

    private ReminderNotificationFactory() {
    }
}
