package com.fenrozo.android.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory
import java.util.Collections

/**
 * Our Gson with custom type adapter factory (for processing Null fields which are not nullable)
 */
object NullSafeGson {
    fun withNullSafeFactory(builder: GsonBuilder, failOnNull: Boolean): Gson {
        val gson = builder.create()
        // Gson's factory list is private, so it is swapped through reflection after the instance
        // is built.
        val factoriesField = Gson::class.java.getDeclaredField("factories")
        factoriesField.isAccessible = true
        val factories = factoriesField[gson] as Collection<*>?
            ?: throw UnknownError("No Gson field 'factories'")

        val factories2 = factories.toMutableList()

        val factory = factories2.firstOrNull {
            it is ReflectiveTypeAdapterFactory
        } as? ReflectiveTypeAdapterFactory

        // The stock reflective factory is replaced, and the null-safe one is appended last,
        // keeping the stock one as the write delegate. If none is found, removal does nothing and
        // writes throw.
        factories2.remove(factory as? TypeAdapterFactory)
        factories2.add(
            NullSafeReflectiveTypeAdapterFactory(
                serializeNulls = false,
                failOnNull = failOnNull,
                delegate = factory as? TypeAdapterFactory
            )
        )

        val finalFactories = Collections.unmodifiableList(factories2)

        val factoriesField2 = Gson::class.java.getDeclaredField("factories")
        factoriesField2.isAccessible = true
        factoriesField2[gson] = finalFactories
        return gson
    }
}
