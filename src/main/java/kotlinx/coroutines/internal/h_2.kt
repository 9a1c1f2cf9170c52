// DispatchedContinuation is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.internal

/** kotlinx's DispatchedContinuation under its shrunk name. */
internal typealias h_2<T> = DispatchedContinuation<T>
