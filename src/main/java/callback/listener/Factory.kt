package callback.listener

import flutter2.FlutterPageFragment

interface Factory {
    /**
     * Returns a FlutterPageFragment that opens the given link, starting Flutter at initRoute.
     */
    fun create(deeplink: String, initRoute: String?): FlutterPageFragment
}
