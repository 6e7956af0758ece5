// Stand-in for the Facebook SDK (its crash shield)'s t7.a_2 (not served): no class is ever disabled, and a caught failure is only logged.
package t7;

import android.util.Log;

public final class a_2 {

    public static boolean b(Class<?> type) {
        return false;
    }

    public static void a(Class<?> type, Throwable throwable) {
        Log.w("CrashShield", type.getName(), throwable);
    }
}
