// Stand-in for Firebase's delegating scheduled future under its shrunk name cd.g_2 (Firebase is not on the build): a
// task's failure is recorded on the future.
package cd;

public final class g_2 {
    public Throwable failure;

    public void k(Throwable t) {
        failure = t;
    }

    /** The completer handed to a scheduled task. */
    public interface b_2 {
    }

    public static final class a implements b_2 {
        public final g_2 this$0;

        public a(g_2 future) {
            this.this$0 = future;
        }
    }
}
