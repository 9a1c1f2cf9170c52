/*
 * Appends each intent to the shared processed list, locking on the list so that concurrent calls
 * keep every entry in arrival order.
 */
package intents

import android.content.Intent

/** Handles intents handed to it. */
object IntentProcessor {
    /** Processes [intent]: the received intents kept in order. */
    val processed = mutableListOf<Intent>()

    fun process(intent: Intent) {
        synchronized(processed) { processed += intent }
    }
}
