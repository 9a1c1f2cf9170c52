package notifier

/** The notification helper under this package's name. */
typealias NotificationHelper = notificationapi.NotificationHelper
