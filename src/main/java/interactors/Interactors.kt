package interactors

import profile.ProfileSource
import session.SessionSource

/** The user's session, over its source. */
class SessionInteractor(private val sessionSource: SessionSource)

/** The user's profile, over its source. */
class ProfileInteractor(private val profileSource: ProfileSource)
