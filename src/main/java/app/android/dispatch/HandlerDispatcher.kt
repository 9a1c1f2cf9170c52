/*
 * Abstract main dispatcher that also implements Delay, so subclasses must supply dispatching and
 * delayed resumption.
 */
package app.android.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Main coroutine dispatcher base; timeouts are scheduled through the default [Delay].
 */
@OptIn(InternalCoroutinesApi::class)
abstract class HandlerDispatcher : MainCoroutineDispatcher(), Delay {

  /**
   * Overriding only to call super keeps Delay's default timeout scheduling rather than posting
   * timeouts through a subclass's mechanism.
   */
  override fun invokeOnTimeout(
      timeMillis: Long,
      block: Runnable,
      context: CoroutineContext
  ): DisposableHandle = super.invokeOnTimeout(timeMillis, block, context)
}
