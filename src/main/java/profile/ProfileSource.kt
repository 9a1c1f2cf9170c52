package profile

/** Where the ProfileInteractor reads the profile. */
interface ProfileSource
