package resources

import android.app.Application

/** Gives access to the app's resources. */
class ResourceProvider(val application: Application)
