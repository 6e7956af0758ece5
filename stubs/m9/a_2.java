// Stand-in for Firebase's log-tag helper under its shrunk name m9.a_2 (Firebase is not on the build).
package m9;

public final class a_2 {
    private a_2() {
    }

    /**
     * Never trims the tag to 23 characters below API 26, unlike the library.
     */
    public static String c(String tag) {
        return "TRuntime." + tag;
    }

    public static void a(String tag, String format, Object arg) {
        String t = c(tag);
        if (android.util.Log.isLoggable(t, android.util.Log.DEBUG)) {
            android.util.Log.d(t, String.format(format, arg));
        }
    }

    public static void b(String tag, String message, Throwable e) {
        String t = c(tag);
        if (android.util.Log.isLoggable(t, android.util.Log.ERROR)) {
            android.util.Log.e(t, message, e);
        }
    }
}
