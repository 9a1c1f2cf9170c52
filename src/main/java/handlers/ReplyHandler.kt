/*
 * Records whether a reply was already sent; @Volatile makes a write to the flag visible to other
 * threads.
 */
package handlers

/** A call handler that replies once: [done] once it did. */
class ReplyHandler {
    @Volatile
    var done = false
}
