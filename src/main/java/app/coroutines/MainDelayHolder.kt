@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines

object MainDelayHolder {

    val main: DelaySource = run {
        // Read once at first access; only a value of "true", in any case, turns this on.
        val delayPropagated = try {
            // Reading the property may be denied by a security manager.
            System.getProperty("kotlinx.coroutines.main.delay")?.toBoolean() == true
        } catch (e: SecurityException) {
            false
        }
        if (delayPropagated) {
            val dispatcher = kotlinx.coroutines.Dispatchers.Main
            dispatcher.checkAvailable()
            // The main dispatcher is used for delays only when it supports them.
            if (dispatcher !is DelaySource) DefaultDelayExecutor else dispatcher
        } else {
            DefaultDelayExecutor
        }
    }
}
