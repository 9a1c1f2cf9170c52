package app.notification.di

/** The push module under this package's name. */
typealias PushModule = notificationapi.PushModule
