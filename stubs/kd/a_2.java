// Stand-in for Firebase Crashlytics' report JSON reader kd.a_2 (not served): the stand-in keeps no crash reports, so
// a value that it is handed is read past and nothing is built from it.
package kd;

import android.util.JsonReader;

import java.io.IOException;

public final class a_2 {

    public static Object b(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    /** Reads one object of a report from JSON. */
    public interface a_3 {
        Object f(JsonReader reader) throws IOException;
    }
}
