package kotlinx.coroutines.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** kotlinx's MainDispatcherLoader under its shrunk name. */
object q_2 {
    /** The main dispatcher. */
    val a: MainCoroutineDispatcher get() = Dispatchers.Main
}
