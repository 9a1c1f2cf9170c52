/*
 * Declares how libraries report a problem, and provides the app's logger as one shared object.
 */
package logging

/** Where a library reports a problem: [log] writes [msg] and [t] under [tag]. */
interface Logger {
    fun log(tag: String, msg: String, t: Throwable)
}

/** The app's logger under the name the libraries use. */
object DefaultLogger : app.logger.Logger()
