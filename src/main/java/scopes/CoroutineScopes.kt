/*
 * Makes coroutine scopes that run on a given dispatcher under a SupervisorJob, so one child's
 * failure cancels neither its siblings nor the scope.
 */
package scopes

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object CoroutineScopes {
    /** A scope on [dispatcher] whose jobs fail independently. */
    fun createScope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
