package app.notification.di

/** The notification helper under this package's name. */
typealias NotificationHelper = notificationapi.NotificationHelper
