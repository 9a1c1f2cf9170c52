package app.navigation.result

interface NavigationResultChannel {

    /**
     * Takes a finished result that already carries its requestId.
     */
    fun send(result: ScreenResult.AndroidScreenResult) = setScreenResultToFlutter(result)

    /** Sends the result to Flutter as JSON. */
    fun setScreenResultToFlutter(result: ScreenResult.AndroidScreenResult)
}
