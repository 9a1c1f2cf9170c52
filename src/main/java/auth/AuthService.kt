/*
 * Declares a suspending credential check that returns success or an ApiError.
 */
package auth

import result.Result

interface AuthService {
        suspend fun authenticate(username: String, password: String): Result<Unit>
}
