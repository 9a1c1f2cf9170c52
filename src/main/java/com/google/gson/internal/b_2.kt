@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.gson.internal

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

/** Helpers a shrinker merged under one name; here the Compose layout ones. */
object b_2 {
    /** materializerOf(modifier): sets the layout node's materialized modifier. */
    fun l(modifier: Modifier?): p0.a_2 = p0.a_2.of(materializerOf(modifier ?: Modifier) as ComposableLambda)
}
