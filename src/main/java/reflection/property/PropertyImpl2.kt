/*
 * Mutable reflective property with one receiver. It extends PropertyImpl and adds a lazily created
 * setter object that sends writes back through set.
 */
package reflection.property

import descriptors.PropertyDescriptor
import kotlin.reflect.KMutableProperty1

internal class PropertyImpl2<T, V> : PropertyImpl<T, V>, KMutableProperty1<T, V> {
    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor)

    /**
     * PUBLICATION lets racing threads each build a Setter, but all of them see the first one
     * stored.
     */
    private val lazySetter = lazy(LazyThreadSafetyMode.PUBLICATION) { Setter(this) }

    override val setter: Setter<T, V> get() = lazySetter.value

    override fun set(receiver: T, value: V) = setter.call(receiver, value)

    class Setter<T, V>(override val property: PropertyImpl2<T, V>) : PropertyImplBase.Setter<V>(), KMutableProperty1.Setter<T, V> {
        override fun invoke(receiver: T, value: V) = property.set(receiver, value)
    }
}
