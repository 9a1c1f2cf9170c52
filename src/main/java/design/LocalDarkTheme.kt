package design

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the dark colours of each ColorPair apply; AppTheme provides it. */
val LocalDarkTheme = staticCompositionLocalOf { false }
