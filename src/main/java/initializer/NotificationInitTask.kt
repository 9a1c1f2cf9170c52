/*
 * Start-up tasks declare a priority and run once with the Application. Each reports an InitResult
 * whose only case here is Success.
 */
package initializer

import android.app.Application

/** A start-up task; the runner starts every CRITICAL task before any REGULAR one. */
interface NotificationInitTask {
    val priority: Priority

    fun initialize(application: Application): InitResult

    enum class Priority { CRITICAL, REGULAR }
}

/** What a start-up task reports. */
sealed interface InitResult {
    object Success : InitResult
}
