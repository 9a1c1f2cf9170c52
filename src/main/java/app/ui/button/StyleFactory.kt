package app.ui.button

import androidx.compose.runtime.Composer
import app.ui.kit.ColorPair

/**
 * Supplies a button's colour pairs based on its enabled flag.
 */
interface StyleFactory {
    fun createColor(enabled: Boolean, composer: Composer): i0.k1_2<ColorPair>

    fun createDisabledColor(enabled: Boolean, composer: Composer): i0.k1_2<ColorPair>
}
