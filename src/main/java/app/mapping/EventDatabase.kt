/*
 * Subclasses SQLiteEventStore on a database and a clock. It adds a function-typed step interface
 * and a public call that forwards dropped-event counts unchanged to recordLogEventDropped.
 */
package app.mapping

import android.database.sqlite.SQLiteDatabase
import clientmetrics.LogEventDropped
import persistence.SQLiteEventStore

/** SQLiteEventStore under the name the cursor lambdas use. */
class EventDatabase(db: SQLiteDatabase, clock: Clock) : SQLiteEventStore(db, clock) {
    /** A step run over the database or a cursor. */
    fun interface Operation : Function<Any?, Any?>

    fun recordDropped(count: Int, reason: LogEventDropped.Reason, logSource: String) =
        recordLogEventDropped(count, reason, logSource)
}
