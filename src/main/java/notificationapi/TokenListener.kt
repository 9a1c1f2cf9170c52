package notificationapi

/** Takes each new push token that the push service issues. */
fun interface TokenListener {
    fun onToken(token: String)
}
