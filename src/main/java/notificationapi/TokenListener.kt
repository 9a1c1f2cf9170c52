/*
 * Declares a single callback that receives each newly issued push token.
 */
package notificationapi

/** Takes each new push token that the push service issues. */
interface TokenListener {
    fun onToken(token: String)
}
