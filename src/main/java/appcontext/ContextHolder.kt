package appcontext

import android.app.Application

/** Holds the application context for the parts that need one. */
class ContextHolder(val application: Application)
