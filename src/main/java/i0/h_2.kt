@file:OptIn(InternalComposeApi::class)

package i0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State

/** The Compose runtime's classes and Composer members under the short names the compiled-form code calls. */
typealias h_2 = Composer

/** Composer as the implementation class (ComposerImpl) is named in the compiled form. */
typealias i_2 = Composer

/** Applier. */
typealias d_2 = Applier<*>

/** The scope endRestartGroup returns. */
typealias z1_2 = ScopeUpdateScope

/** State. */
typealias k1_2<T> = State<T>

/** SkippableUpdater, built as m2_2(composer). */
typealias m2_2 = SkippableUpdater<Any>

/** startRestartGroup. */
fun Composer.m(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup. */
fun Composer.T(): ScopeUpdateScope? = endRestartGroup()

/** changed(Any?). */
fun Composer.B(value: Any?): Boolean = changed(value)

/** changed(Float). */
fun Composer.H(value: Float): Boolean = changed(value)

/** changed(Long). */
fun Composer.I(value: Long): Boolean = changed(value)

/** changed(Int). */
fun Composer.h(value: Int): Boolean = changed(value)

/** changed(Boolean). */
fun Composer.c(value: Boolean): Boolean = changed(value)

/** skipping. */
fun Composer.p(): Boolean = skipping

/** skipToGroupEnd. */
fun Composer.t() = skipToGroupEnd()

/** startReplaceableGroup. */
fun Composer.e(key: Int) = startReplaceableGroup(key)

/** endReplaceableGroup. */
fun Composer.z() = endReplaceableGroup()

/** Ends a node (true) or a replaceable group (false), as the implementation's end(isNode) does. */
fun Composer.Q(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** rememberedValue. */
fun Composer.f(): Any? = rememberedValue()

/** rememberedValue, as the implementation names it. */
fun Composer.a0(): Any? = rememberedValue()

/** updateRememberedValue. */
fun Composer.x(value: Any?) = updateRememberedValue(value)

/** updateRememberedValue, as the implementation names it. */
fun Composer.F0(value: Any?) = updateRememberedValue(value)

/** startDefaults. */
fun Composer.s0() = startDefaults()

/** endDefaults. */
fun Composer.R() = endDefaults()

/** defaultsInvalid. */
fun Composer.X(): Boolean = defaultsInvalid

/** consume (CompositionLocal.current). */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** applier. */
fun Composer.r(): Applier<*> = applier

/** applier, as the implementation's field. */
val Composer.a: Applier<*> get() = applier

/** startReusableNode. */
fun Composer.o() = startReusableNode()

/** inserting. */
fun Composer.k(): Boolean = inserting

/** inserting, as the implementation's field. */
val Composer.L: Boolean get() = inserting

/** createNode. */
fun Composer.v(factory: () -> Any?) = createNode(factory)

/** useNode. */
fun Composer.w() = useNode()

/** disableReusing. */
fun Composer.q() = disableReusing()

/** enableReusing. */
fun Composer.g() = enableReusing()

/** The implementation's reusing flag: false disables reusing, true enables it. */
var Composer.x: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) = if (value) enableReusing() else disableReusing()

/** endNode. */
fun Composer.A() = endNode()

/** updateScope: the block that reruns the function on recomposition. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)

/** provides. */
@Suppress("UNCHECKED_CAST")
fun <T> ProvidableCompositionLocal<T>.b(value: T?): ProvidedValue<T> = provides(value as T)

/** Runs a composable in [this] composer's composition from compiled-form code and returns its value. */
fun <R> Composer.call(content: @Composable () -> R): R = compiledForm<(Composer, Int) -> R>(content)(this, 0)

/**
 * [lambda] under another function type of the same compiled form, such as a `@Composable BoxScope.() -> Unit`
 * as `(BoxScope, Composer, Int) -> Unit`. An unchecked cast: a composable lambda object would fail Kotlin's
 * checked cast to any arity but (Composer, Int).
 */
@Suppress("UNCHECKED_CAST")
fun <T> compiledForm(lambda: Any?): T = lambda as T
