/*
 * Keeps one instance per name in a lock-guarded map: get returns the existing one or creates it,
 * and remove drops it so a later get makes a new one.
 */
package apps

/** FirebaseApp: the apps by name. */
class NamedApp private constructor(val name: String) {
    /** Deletes this app. */
    fun remove() {
        synchronized(apps) {
            // A second remove of the same app finds nothing and throws IllegalStateException.
            check(apps.remove(name) != null) { "FirebaseApp $name was deleted" }
        }
    }

    companion object {
        private val apps = HashMap<String, NamedApp>()

        /** The app called [name], made on first use. */
        fun get(name: String): NamedApp = synchronized(apps) { apps.getOrPut(name) { NamedApp(name) } }
    }
}
