package com.google.gson.internal

import com.google.gson.InstanceCreator
import com.google.gson.ReflectionAccessFilter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Gson's ConstructorConstructor under its shrunk name and argument order; [a] is its get. */
class d_2(
    instanceCreators: Map<Type, InstanceCreator<*>>,
    reflectionFilters: List<ReflectionAccessFilter>,
    useJdkUnsafe: Boolean,
) {
    private val constructors = ConstructorConstructor(instanceCreators, useJdkUnsafe, reflectionFilters)

    fun <T> a(typeToken: TypeToken<T>): ObjectConstructor<T> = constructors.get(typeToken)
}

/** Gson's `$Gson$Types` under its shrunk name. */
object a_2 {
    /** [toResolve] as seen from [context] (of raw type [contextRawType]); Gson tracks the visited variables itself. */
    @JvmStatic
    fun g(context: Type, contextRawType: Class<*>, toResolve: Type, @Suppress("UNUSED_PARAMETER") visited: HashMap<java.lang.reflect.TypeVariable<*>, Type>): Type =
        `$Gson$Types`.resolve(context, contextRawType, toResolve)
}
