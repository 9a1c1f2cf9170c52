/*
 * Single-method source of integer ids for notification intents.
 */
package notificationapi

/** Hands out request codes for notification intents. */
interface IdGenerator {
    fun nextId(): Int
}
