/*
 * Reads column 0 of the cursor's next row as a long and returns it in a new StoreStats, together
 * with the offset fixed at construction.
 */
package app.mapping;

import android.database.Cursor;

public final class RecordFromCursor implements EventDatabase.Operation {
    public final long offset;

    public RecordFromCursor(final long offset) {
        this.offset = offset;
    }

    @Override
    public Object apply(final Object o) {
        final Cursor cursor = (Cursor) o;
        cursor.moveToNext();
        final long current = cursor.getLong(0);
        return new metrics.StoreStats(current, this.offset);
    }
}
