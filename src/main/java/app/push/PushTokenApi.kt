/*
 * Suspend register and unregister calls, each taking a string body.
 */
package app.push

interface PushTokenApi {

    suspend fun register(body: String): Any

    suspend fun unregister(body: String): Any
}
