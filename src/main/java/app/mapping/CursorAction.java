/*
 * Runs one of two database callbacks picked by tag, and both return null. Tag 0 empties
 * log_event_dropped and then stamps last_metrics_upload_ms with the time from the shared
 * EventDatabase's clock. Any other tag reports each cursor row as events dropped for being too
 * old.
 */
package app.mapping;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class CursorAction implements EventDatabase.Operation {
    public final int tag;
    public final EventDatabase state;

    public CursorAction(final EventDatabase state, final int tag) {
        this.tag = tag;
        this.state = state;
    }

    @Override
    public Object apply(final Object o) {
        switch (this.tag) {
            case 0:
                final SQLiteDatabase db = (SQLiteDatabase) o;
                this.state.getClass();
                db.compileStatement("DELETE FROM log_event_dropped").execute();
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + this.state.clock.getTime()).execute();
                return null;
            default:
                final Cursor cursor = (Cursor) o;
                this.state.getClass();
                // Each row gives the count in column 0 and the source name in column 1, and an
                // empty cursor records nothing.
                while (cursor.moveToNext()) {
                    final int eventCount = cursor.getInt(0);
                    final String sourceName = cursor.getString(1);
                    this.state.recordDropped(eventCount, metrics.DropRecord.Reason.MESSAGE_TOO_OLD, sourceName);
                }
                return null;
        }
    }
}
