package com.fenrozo.android.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.Excluder
import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Field

/** [NullSafeGson] under its shrunk name: [a] is withNullSafeFactory. */
object e_2 {
    @JvmStatic
    fun a(builder: GsonBuilder, failOnNull: Boolean): Gson = NullSafeGson.withNullSafeFactory(builder, failOnNull)
}

/** Excluder's class checks (anonymous and local classes) under their shrunk name. */
internal fun Excluder.c(clazz: Class<*>): Boolean = ReflectionHelper.isAnonymousOrNonStaticLocal(clazz)

/** Excluder.excludeClass under its shrunk name. */
internal fun Excluder.d(clazz: Class<*>, serialize: Boolean): Boolean = excludeClass(clazz, serialize)

/** Excluder.excludeField under its shrunk name. */
internal fun Excluder.f(field: Field, serialize: Boolean): Boolean = excludeField(field, serialize)
