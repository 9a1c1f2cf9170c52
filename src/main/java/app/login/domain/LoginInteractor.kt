/*
 * Contract for a suspending login that turns credentials into a LoginResult.
 */
package app.login.domain

interface LoginInteractor {

    suspend fun login(login: String, password: String): LoginResult
}
