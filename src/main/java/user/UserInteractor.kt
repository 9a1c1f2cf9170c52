package user

import app.results.UserType

/** The signed-in user as the start screen needs it. */
interface UserInteractor {
    /** The current user's type, or null when no user is signed in. */
    suspend fun currentUserType(): UserType?
}
