package app.navigation.result

internal interface NavigationResultChannel {

    /**
     * Takes a finished result that already carries its requestId.
     */
    fun send(result: ScreenResult.AndroidScreenResult)
}
