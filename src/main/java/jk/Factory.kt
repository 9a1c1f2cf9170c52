package jk

/** Dagger's Factory under this package's name. */
typealias Factory<T> = dagger.internal.Factory<T>

/** Dagger's Factory under its shrunk name. */
typealias c_2<T> = dagger.internal.Factory<T>

/** Dagger's InstanceFactory under its shrunk name: [a] is InstanceFactory.create. */
object d_2 {
    @JvmStatic
    fun <T : Any> a(instance: T): dagger.internal.Factory<T> = dagger.internal.InstanceFactory.create(instance)
}
