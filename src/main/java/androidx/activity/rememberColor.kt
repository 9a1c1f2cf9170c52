package androidx.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** rememberUpdatedState(value): a colour as state that follows the latest value. */
@Composable
fun <T> rememberColor(value: T): State<T> = rememberUpdatedState(value)
