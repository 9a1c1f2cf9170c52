/*
 * Applies a node's modifier materializer with the updater, composer and changed flags, then opens
 * a replaceable group keyed by key, which the caller must later end.
 */
package a6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** An outlined step of the inlined Layout call. */
object j_2 {
    /** materializer(SkippableUpdater(composer), composer, changed); startReplaceableGroup(key). */
    fun k(changed: Int, materializer: p0.a_2, updater: SkippableUpdater<Any>, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
