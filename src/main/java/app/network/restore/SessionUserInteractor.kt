/*
 * Answers the current user type by asking the restore-id source. A null result passes through
 * unchanged.
 */
package app.network.restore

import app.results.RestoreIdSource
import app.results.UserType
import user.UserInteractor

/** The user interactor over the Flutter user session. */
class SessionUserInteractor(private val restoreIdSource: RestoreIdSource) : UserInteractor {
    override suspend fun currentUserType(): UserType? = restoreIdSource.fetchUserType()
}
