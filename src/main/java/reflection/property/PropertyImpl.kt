/*
 * Builds reflective property objects that answer for a real Kotlin property found by name on a
 * class. PropertyImpl looks the KProperty1 up through DeclarationContainer.findProperty when it is
 * constructed and delegates every KProperty1 member to it, so a name that isn't there throws
 * NoSuchElementException right away. Setter answers every member from the setter of that same real
 * property, which it reaches through its property; that property must be a PropertyImpl over a
 * mutable property.
 */
package reflection.property

import descriptors.PropertyDescriptor
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVisibility

/** Base of the property implementations (kotlin-reflect's KPropertyImpl). */
abstract class PropertyImplBase {
    /** The setter of a mutable property; it does what the real property's setter does. */
    abstract class Setter<V> : KMutableProperty.Setter<V>, KFunction<Unit> {
        abstract override val property: KMutableProperty<V>

        /**
         * Computed again on each access. The casts throw ClassCastException unless property is a
         * PropertyImpl whose reflected property is a KMutableProperty.
         */
        @Suppress("UNCHECKED_CAST")
        private val real: KMutableProperty.Setter<V>
            get() = ((property as PropertyImpl<*, *>).reflected as KMutableProperty<V>).setter

        /**
         * This member and all those below answer from the real setter, so names, parameters and
         * modifiers match it, and calls run its code.
         */
        override val name: String get() = real.name
        override val annotations: List<Annotation> get() = real.annotations
        override val parameters: List<KParameter> get() = real.parameters
        override val returnType: KType get() = real.returnType
        override val typeParameters: List<KTypeParameter> get() = real.typeParameters
        override val visibility: KVisibility? get() = real.visibility
        override val isFinal: Boolean get() = real.isFinal
        override val isOpen: Boolean get() = real.isOpen
        override val isAbstract: Boolean get() = real.isAbstract
        override val isSuspend: Boolean get() = real.isSuspend
        override val isInline: Boolean get() = real.isInline
        override val isExternal: Boolean get() = real.isExternal
        override val isOperator: Boolean get() = real.isOperator
        override val isInfix: Boolean get() = real.isInfix
        /**
         * Arguments follow the real setter's parameter list: for a member property, the receiver
         * instance comes first, then the new value.
         */
        override fun call(vararg args: Any?) = real.call(*args)
        override fun callBy(args: Map<KParameter, Any?>) = real.callBy(args)
    }
}

/**
 * The property [name] of [container]'s class (kotlin-reflect's KProperty1Impl), found by name; it
 * answers as the real property [reflected] does.
 */
open class PropertyImpl<T, out V> private constructor(
    val container: DeclarationContainer,
    val reflected: KProperty1<T, V>,
    val boundReceiver: Any?,
) : PropertyImplBase(), KProperty1<T, V> by reflected {
    /**
     * Looks the property up by name alone. findProperty takes the first member property with that
     * name, inherited ones included. The cast to KProperty1<T, V> is unchecked, so a type mismatch
     * only shows when the property is used.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
        this(container, container.findProperty(name) as KProperty1<T, V>, boundReceiver)

    /**
     * Takes the name from the descriptor and passes no bound receiver.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) :
        this(container, container.findProperty(descriptor.name) as KProperty1<T, V>, null)
}
