package io.sentry.android.core

import io.sentry.e0_2
import io.sentry.w2_2

/** Sentry's ActivityLifecycleIntegration: [o] is its time-to-full-display span. */
class c_2 {
    @JvmField
    var o: e0_2? = null

    companion object {
        /** finishSpan: finishes [span] with [status] unless it is done. */
        @JvmStatic
        fun l(span: e0_2?, status: w2_2) {
            if (span != null && !span.isFinished()) span.finish(status)
        }
    }
}
