/*
 * Registers the file a store produces as active, so that a second store opened on the same path
 * fails instead of sharing it.
 */
package app.datastore.singleprocess

import java.io.File

private class ActiveFileRegistrar<T : Any>(private val store: SingleProcessDataStore<T>) {
    operator fun invoke(): File {
        val file = store.produceFile()
        synchronized(SingleProcessDataStore.lock) {
            // activeFiles is shared through the companion, so the add and check run under its
            // lock; a duplicate path makes check throw IllegalStateException.
            check(SingleProcessDataStore.activeFiles.add(file.absolutePath)) {
                "There are multiple DataStores active for the same file: $file. You should " +
                    "either maintain your DataStore as a singleton or confirm that there is no " +
                    "two DataStore's active on the same file (by confirming that the scope is " +
                    "cancelled)."
            }
        }

        return file
    }
}
