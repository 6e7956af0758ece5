// Stand-in for Google datatransport's cursor step (datatransport is not on the build), under the name that the
// program's merged dispatcher uses: kind 12 tells whether the cursor has a row.
package updates;

import android.database.Cursor;

import persistence.EventStore;

public final class UpdateCompleteSuccessListener implements EventStore.CursorFunction {
    public final int kind;

    public UpdateCompleteSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object cursor) {
        return ((Cursor) cursor).moveToNext();
    }
}
