/*
 * Provides an o_2 built from a Dagger module's context, through the sg provider interface.
 */
package rg

import android.content.Context

/** The SDK's Dagger module: [a] is the application context it provides. */
class ContextModule(@JvmField val a: Context?)

/** The module's provider (a Dagger provider factory) under its shrunk name. */
class i_2(@JvmField val a: ContextModule) : sg.c_2 {
    /**
     * Builds a new o_2 on every call; a null context throws NullPointerException at the !!.
     */
    override fun b(): Any = o_2(a.a!!)
}

/** What the provider builds from the context. */
class o_2(val context: Context)
