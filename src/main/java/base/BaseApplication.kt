package base

import android.app.Application

/** The app's Application base; subclasses add the component and the start-up work. */
open class BaseApplication : Application()
