/*
 * Creates a Gson from the builder, then reflectively rewrites its private factories list. Gson's
 * ReflectiveTypeAdapterFactory is removed, and a NullSafeReflectiveTypeAdapterFactory that
 * delegates to it is appended. Every later getAdapter call on that Gson sees the new list.
 */
package com.fenrozo.android.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory
import java.util.Collections

/**
 * Our Gson with custom type adapter factory (for processing Null fields which are not nullable)
 */
object NullSafeGson {
    fun withNullSafeFactory(builder: GsonBuilder, failOnNull: Boolean): Gson {
        val gson = builder.create()
        val factoriesField = Gson::class.java.getDeclaredField("factories")
        factoriesField.isAccessible = true
        val factories = factoriesField[gson] as Collection<*>?
            ?: throw UnknownError("No Gson field 'factories'")

        val mutableFactories = factories.toMutableList()

        // If no reflective factory is found, remove does nothing and the replacement gets a null
        // delegate, so its adapters cannot write.
        val factory = mutableFactories.firstOrNull {
            it is ReflectiveTypeAdapterFactory
        } as? ReflectiveTypeAdapterFactory

        mutableFactories.remove(factory)
        // Gson asks factories in list order, so the appended factory is consulted only after every
        // earlier one declines.
        mutableFactories.add(
            NullSafeReflectiveTypeAdapterFactory(
                serializeNulls = false,
                failOnNull = failOnNull,
                delegate = factory
            )
        )

        // The list is wrapped as an unmodifiable view of the edited copy before it replaces Gson's
        // own.
        val finalFactories = Collections.unmodifiableList(mutableFactories)

        factoriesField[gson] = finalFactories
        return gson
    }
}
