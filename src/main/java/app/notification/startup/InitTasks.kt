package app.notification.startup

/** The start-up task contract under this package's name. */
typealias NotificationInitTask = initializer.NotificationInitTask

typealias InitResult = initializer.InitResult
