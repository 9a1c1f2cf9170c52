/*
 * Wraps a ComposableLambda as one type that is both a (Composer, Int) and an (Any?, Composer, Int)
 * function, so callers holding either function shape can invoke it. Each invoke only forwards to
 * the wrapped lambda.
 */
package p0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * ComposableLambda (runtime.internal) as compiled-form code holds it: a composable lambda called with
 * (composer, changed), or with one argument before them.
 */
abstract class a_2 : (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {
    companion object {
        /** [lambda] under this type. */
        fun of(lambda: ComposableLambda): a_2 = object : a_2() {
            override fun invoke(composer: Composer, changed: Int) {
                lambda.invoke(composer, changed)
            }

            // The one-argument form passes p1 before the composer and the changed flags.
            override fun invoke(p1: Any?, composer: Composer, changed: Int) {
                lambda.invoke(p1, composer, changed)
            }
        }
    }
}
