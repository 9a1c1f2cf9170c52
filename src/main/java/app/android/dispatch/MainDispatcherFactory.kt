package app.android.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@JvmField
val defaultFlags: Int = 0

// Dispatcher for the main looper, or null when it cannot be created.
private val mainDispatcher: HandlerDispatcher? = runCatching {
  AndroidHandlerDispatcher(createAsyncHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

/**
 * Creates an asynchronous [Handler] for [looper], reflectively since the API is not public
 * on every platform version.
 */
fun createAsyncHandler(looper: Looper): Handler {
  // On API 28 and later, createAsync is called reflectively.
  if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
    val handler = Handler::class.java.getDeclaredMethod(
        "createAsync", Looper::class.java
    ).invoke(null, looper)
    return handler as Handler
  }

  // Boolean::class.java is primitive boolean; true requests asynchronous messages.
  val constructor = try {
    Handler::class.java.getDeclaredConstructor(
        Looper::class.java, Handler.Callback::class.java, Boolean::class.java,
    )
  } catch (e: NoSuchMethodException) {
    // Without that constructor, a plain handler for the looper is returned.
    return Handler(looper)
  }
  return constructor.newInstance(looper, null, true)
}
