/*
 * Has a single method, so a lambda taking force implements it.
 */
package app.session

/** A session controller: [update] refreshes it. */
fun interface SessionController {
    fun update(force: Boolean)
}
