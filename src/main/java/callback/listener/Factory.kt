package callback.listener

import flutter2.FlutterPageFragment

interface Factory {
    /**
     * Returns a FlutterPageFragment built from the given query and session token.
     */
    fun create(query: String, sessionToken: String): FlutterPageFragment
}
