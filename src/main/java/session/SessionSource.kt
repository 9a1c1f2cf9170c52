package session

/** Where the SessionInteractor reads the session. */
interface SessionSource
