package androidx.core.view

import android.view.View

/** Whether this view has been laid out since it was last attached (core-ktx dropped this extension; the
 * platform's own `isLaidOut()` answers it). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val View.isLaidOut: Boolean get() = isLaidOut()
