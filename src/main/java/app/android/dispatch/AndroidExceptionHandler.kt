/*
 * Reads the cached lookup result, does the lookup on first use, then passes the exception to
 * whatever handler the static method returns; on other API levels nothing happens.
 */
package app.android.dispatch

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineExceptionHandler] that, on API 26 and 27, forwards exceptions to the platform's
 * uncaught exception pre-handler, which is looked up reflectively once.
 */
class AndroidExceptionHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {

  /**
   * Holding this means the lookup has not run yet; null afterwards means the method is absent or
   * not public static.
   */
  @Volatile
  private var _preHandler: Any? = this

  override fun handleException(
      context: CoroutineContext,
      exception: Throwable
  ) {
    if ((Build.VERSION.SDK_INT in 26..27)) {
      val preHandler = _preHandler
      val method = if (preHandler !== this) {
        preHandler as Method?
      } else {
        // Any reflection failure becomes null, and that null is cached, so the lookup is never
        // retried.
        runCatching {
          Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
            Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
          }
        }.getOrNull().also { _preHandler = it }
      }
      (method?.invoke(null) as? Thread.UncaughtExceptionHandler)
          ?.uncaughtException(Thread.currentThread(), exception)
    }
  }
}
