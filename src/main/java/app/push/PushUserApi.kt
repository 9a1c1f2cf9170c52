/*
 * Suspend calls that load a nullable user string and a PushResult token.
 */
package app.push

interface PushUserApi {

    suspend fun loadUser(): String?

    suspend fun loadToken(): PushResult
}
