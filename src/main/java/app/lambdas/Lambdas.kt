/*
 * Function objects taking one to three arguments that ignore their inputs, except the identity
 * one, and return null, the argument, Unit or true.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

object Lambdas {

    class NullLambda : Lambda<Any?>(1), (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return null;
        }
    }

    class IdentityLambda : Lambda<Any?>(1), (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? = p1
    }

    class UnitLambda1 : Lambda<Unit>(1), (Any?) -> Unit {
        override fun invoke(p1: Any?): Unit = Unit
    }

    class UnitLambda2 : Lambda<Unit>(2), (Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?): Unit = Unit
    }

    /**
     * Refers to a singleton object, so every use shares one instance, while the nested classes
     * above create a new one per construction.
     */
    val alwaysTrue = TrueLambda

    object TrueLambda : Lambda<Boolean>(1), (Any?) -> Boolean {
        override fun invoke(p1: Any?): Boolean = true
    }

    val unitFunction3 = UnitLambda3

    object UnitLambda3 : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = Unit
    }
}
