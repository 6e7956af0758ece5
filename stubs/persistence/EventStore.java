// Stand-in for Firebase transport's SQLiteEventStore (not in the build), under the name that the program's merged
// dispatcher uses: the store's database and its cursor helper. The stand-in never opens a database.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;

public class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the function on the cursor and closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Reads what it needs from a cursor. */
    public interface CursorFunction {
        Object apply(Object cursor);
    }
}
