// Stand-in for the Firebase-perf SDK's prefs.PrefsCache (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package prefs;

public final class PrefsCache {
    public android.content.SharedPreferences sharedPreferences;
}
