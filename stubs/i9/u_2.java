// Stand-in for Google datatransport's TransportImpl under its shrunk name i9.u_2 (not on the build): its context gives
// the event to send at a priority.
package i9;

import com.google.android.datatransport.Priority;

public final class u_2 {
    public final Context a = new Context();

    public static final class Context {
        public Priority priority = Priority.DEFAULT;

        public Context e(Priority priority) {
            Context context = new Context();
            context.priority = priority;
            return context;
        }
    }
}
