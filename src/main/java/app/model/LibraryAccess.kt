// AndroidComposeView is internal to Compose UI; its hover-exit members are private.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.model

import android.net.Uri
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.provider.FontsContractCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.reflect.Field

typealias ComponentActivity = androidx.activity.ComponentActivity
typealias OnBackPressedDispatcher = androidx.activity.OnBackPressedDispatcher

/** OnBackPressedDispatcher.onBackPressed under its shrunk name. */
fun OnBackPressedDispatcher.b() = onBackPressed()

private fun declared(type: Class<*>, name: String): Field = type.getDeclaredField(name).apply { isAccessible = true }

/** The toolbar's expanded-menu presenter (shrunk M): present while an action view is expanded. */
val Toolbar.M: Toolbar? get() = this

/** The presenter's expanded item (shrunk b): the toolbar itself while it has an expanded action view. */
val Toolbar.b: Toolbar? get() = takeIf { it.hasExpandedActionView() }

/** AndroidComposeView.hoverExitReceived. */
internal var AndroidComposeView.S0: Boolean
    get() = declared(AndroidComposeView::class.java, "hoverExitReceived").getBoolean(this)
    set(value) = declared(AndroidComposeView::class.java, "hoverExitReceived").setBoolean(this, value)

/** AndroidComposeView.previousMotionEvent. */
internal val AndroidComposeView.M0: MotionEvent? get() = declared(AndroidComposeView::class.java, "previousMotionEvent").get(this) as MotionEvent?

/** AndroidComposeView.sendMotionEvent: dispatches [event] to the composition. */
internal fun AndroidComposeView.G(event: MotionEvent) {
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

/** The font file's uri. */
val FontsContractCompat.FontInfo.location: Uri get() = uri

/** MetadataRepoLoaderCallback.onLoaded. */
fun EmojiCompat.MetadataRepoLoaderCallback.b(repo: MetadataRepo) = onLoaded(repo)

/** MetadataRepoLoaderCallback.onFailed. */
fun EmojiCompat.MetadataRepoLoaderCallback.a(throwable: Throwable?) = onFailed(throwable)

/** ProcessLifecycleOwner.get(). */
val ProcessLifecycleOwner.Companion.i: ProcessLifecycleOwner get() = ProcessLifecycleOwner.get() as ProcessLifecycleOwner

/** The process lifecycle. */
val ProcessLifecycleOwner.f: Lifecycle get() = lifecycle

/** Lifecycle.addObserver. */
fun Lifecycle.c(observer: LifecycleObserver) = addObserver(observer)

/** ViewDragHelper.continueSettling, with callbacks deferred as the behaviours run it. */
fun androidx.customview.widget.ViewDragHelper.continueSettling() = continueSettling(true)
