package eo

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Type helpers. */
object Types {
    /** Captures the type argument [T] of the anonymous subclass that extends it. */
    abstract class TypeToken<T> {
        /** The captured type argument. */
        val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }
}
