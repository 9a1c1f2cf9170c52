// AndroidComposeView is internal to Compose UI; its hover-exit members are private.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.model

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.widget.ContentLoadingProgressBar
import java.lang.reflect.Field

/**
 * Looks the field up again on every access, so each property read or write repeats the reflection
 * lookup. getDeclaredField throws NoSuchFieldException when the name is absent, and nothing here
 * catches it.
 */
private fun declared(type: Class<*>, name: String): Field = type.getDeclaredField(name).apply { isAccessible = true }

/** AndroidComposeView.hoverExitReceived. */
internal var AndroidComposeView.S0: Boolean
    get() = declared(AndroidComposeView::class.java, "hoverExitReceived").getBoolean(this)
    set(value) = declared(AndroidComposeView::class.java, "hoverExitReceived").setBoolean(this, value)

/** AndroidComposeView.previousMotionEvent. */
internal val AndroidComposeView.M0: MotionEvent? get() = declared(AndroidComposeView::class.java, "previousMotionEvent").get(this) as MotionEvent?

/** AndroidComposeView.sendMotionEvent: dispatches [event] to the composition. */
internal fun AndroidComposeView.G(event: MotionEvent) {
    // Takes the first declared method whose name starts with sendMotionEvent, so a name with a
    // suffix also matches. With no match, first throws NoSuchElementException. An exception thrown
    // inside the called method arrives wrapped in InvocationTargetException.
    AndroidComposeView::class.java.declaredMethods.first { it.name.startsWith("sendMotionEvent") }
        .apply { isAccessible = true }.invoke(this, event)
}

/** ContentLoadingProgressBar.mStartTime. */
var ContentLoadingProgressBar.a: Long
    get() = declared(ContentLoadingProgressBar::class.java, "mStartTime").getLong(this)
    set(value) = declared(ContentLoadingProgressBar::class.java, "mStartTime").setLong(this, value)

/** ContentLoadingProgressBar.mPostedHide. */
var ContentLoadingProgressBar.b: Boolean
    get() = declared(ContentLoadingProgressBar::class.java, "mPostedHide").getBoolean(this)
    set(value) = declared(ContentLoadingProgressBar::class.java, "mPostedHide").setBoolean(this, value)
