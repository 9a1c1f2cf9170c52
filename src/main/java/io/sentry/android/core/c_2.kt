/*
 * Holds the integration's display span. Spans are finished only when they are not finished yet,
 * and n finishes with OK.
 */
package io.sentry.android.core

import io.sentry.e0_2
import io.sentry.w2_2

/** Sentry's ActivityLifecycleIntegration: [o] is its time-to-full-display span. */
class c_2 {
    @JvmField
    var o: e0_2? = null

    /** Finishes [span] as done, unless it is. */
    fun n(span: e0_2) = l(span, w2_2.OK)

    companion object {
        /** finishSpan: finishes [span] with [status] unless it is done. */
        @JvmStatic
        fun l(span: e0_2?, status: w2_2) {
            // A null or already finished span is left alone, so a second finish call changes
            // nothing.
            if (span != null && !span.isFinished()) span.finish(status)
        }
    }
}
