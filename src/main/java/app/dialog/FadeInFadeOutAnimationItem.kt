/*
 * Pairs a stack item's key with the composable wrapper that animates its content.
 */
package app.dialog

import androidx.compose.runtime.Composable

data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit
)
