/*
 * Describes where an animation comes from: a resource id, an inline JSON string or a URL, each
 * carrying the engine that should play it.
 */
package com.fenrozo.android.lib.design.animation_view

internal sealed interface AnimationSource {

    fun resolveEngineType(): AnimationView.EngineType {
        // The when covers every sealed variant, so adding a new variant needs a branch here before
        // it compiles.
        return when (this) {
            is Json -> engineType
            is Url -> engineType
            is Resource -> engineType
        }
    }

    data class Resource(val resId: Int, val engineType: AnimationView.EngineType) : AnimationSource
    data class Json(val value: String, val key: String?, val engineType: AnimationView.EngineType) : AnimationSource

    data class Url(val url: String, val key: String?, val engineType: AnimationView.EngineType) : AnimationSource
}
