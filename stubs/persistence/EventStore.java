// Stand-in for Firebase transport's SQLiteEventStore (not in the build), under the name that the program's merged
// dispatcher uses: the store's database and its cursor helper. The stand-in never opens a database.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;
import eventlog.EventLogger;
import eventmodel.EventRef;

public class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public static final EventLogger LOG = new EventLogger("SQLiteEventStore");

    public SQLiteDatabase database;

    /**
     * Returns the field as set, which is null unless assigned; SQLiteEventStore opens its database
     * on demand.
     */
    public SQLiteDatabase getReadableDatabase() {
        return database;
    }

    /** The id of the event's transport context, or null when the store has none. */
    public static Long findEventId(SQLiteDatabase db, EventRef ref) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{ref.backendName, String.valueOf(ref.priority)}, null, null, null);
        return (Long) tryWithCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** Reads the cursor with the function and closes it. */
    public static Object readFirst(Cursor cursor, CursorFunction function) {
        return tryWithCursor(cursor, function);
    }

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

    /** Works on the store's database. */
    public interface DatabaseFunction {
        Object apply(Object database);
    }

    /** One metadata entry of a stored event. */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
