/*
 * Declares components and their config, a default component that holds a context and a config, and
 * a factory interface whose create method may throw any Exception.
 */
package plugins

import android.content.Context

/** A component a factory builds for a context. */
interface Component

/** What a component is built with. */
open class ComponentConfig

/** The component built from [context] and [config]. */
class DefaultComponent(val context: Context, val config: ComponentConfig) : Component

/** Builds components. */
fun interface ComponentFactory {
    @Throws(Exception::class)
    fun createFactory(context: Context, config: ComponentConfig): Component
}
