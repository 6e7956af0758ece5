/*
 * A Room insertion adapter that writes Preference objects into the `Preference` table through
 * SQLite's INSERT OR REPLACE, so a row that conflicts on a unique constraint is replaced rather
 * than failing the insert.
 */
package androidx.work.impl.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Preference preference = (Preference) obj;
        // Placeholders are 1-based and follow the column order (key, long_value); a null field is
        // bound as SQL NULL.
        String key = preference.a;
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        Long value = preference.b;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value);
        }
    }

    public f_2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
