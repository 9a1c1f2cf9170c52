/*
 * Carries the suspended state of withTimeoutOrNull across resumptions in block, ref, result and
 * label. On resumption invokeSuspend stores the result, sets the sign bit of label, then calls
 * CoroutineHelpers.withTimeoutOrNull again with this continuation as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.Ref

@DebugMetadata(c = "kotlinx.coroutines.TimeoutKt", f = "Timeout.kt", l = [100], m = "withTimeoutOrNull")
class WithTimeoutOrNullContinuation<T> : ContinuationImpl {
    var block: Function2<*, *, *>? = null
    var ref: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    constructor(completion: Continuation<Any?>) : super(completion)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CoroutineHelpers.withTimeoutOrNull(0L, null, this)
    }
}
