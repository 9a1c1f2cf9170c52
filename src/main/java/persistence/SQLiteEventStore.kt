/*
 * Holds the event database and a clock, and keeps a running count of dropped log events for each
 * log source and reason in the log_event_dropped table.
 */
package persistence

import android.database.sqlite.SQLiteDatabase
import clientmetrics.LogEventDropped

/** Datatransport's SQLiteEventStore: the event database and its drop counts. */
open class SQLiteEventStore(@JvmField val db: SQLiteDatabase, @JvmField val clock: Clock) {
    /** A step run over the database or a cursor. */
    fun interface Function<T, U> {
        fun apply(input: T): U
    }

    /** A wall clock. */
    fun interface Clock {
        fun getTime(): Long
    }

    /** One metadata entry of an event. */
    data class Metadata(val key: String, val value: String)

    /** Adds [count] drops for [reason] to [logSource]'s row of log_event_dropped. */
    fun recordLogEventDropped(count: Int, reason: LogEventDropped.Reason, logSource: String) {
        /**
         * The reason is stored by its number, so both statements below look up the same
         * (log_source, reason) pair.
         */
        val args = arrayOf(logSource, reason.number.toString())
        /**
         * Seeds a zero count for the pair so the UPDATE below has a row to add to; OR IGNORE skips
         * this insert when it would break a table constraint, such as an existing row for the
         * pair.
         */
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped(log_source, reason, events_dropped_count) VALUES (?, ?, 0)", args)
        /**
         * Adds count to the stored total: a pair holding 5 becomes 8 when 3 more are dropped, and
         * a newly seeded pair goes from 0 to 3.
         */
        db.execSQL(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
            arrayOf<Any>(count, logSource, reason.number),
        )
    }
}
