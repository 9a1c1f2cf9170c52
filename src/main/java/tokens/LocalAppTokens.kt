package tokens

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.DesignDefaults
import app.theme.DesignShapes

/** The token set a screen's theme is built from. */
class AppTokens(private val shapes: DesignShapes = DesignDefaults.defaultShapes) {
    /** The shape tokens. */
    fun shapes(): DesignShapes = shapes
}

/** The current token set; the default set unless a caller provides another. */
val LocalAppTokens = staticCompositionLocalOf { AppTokens() }
