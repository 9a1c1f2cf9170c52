package f6

/** Lottie's Logger under its shrunk name. */
object c_2 {
    /** Logger.warning. */
    @JvmStatic
    fun c(message: String, exception: Throwable) = com.airbnb.lottie.utils.Logger.warning(message, exception)
}
