@file:Suppress("DEPRECATION_ERROR")

package h0

import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composer
import androidx.compose.foundation.Indication
import i0.call

/** RippleTheme (material.ripple). */
typealias r_2 = RippleTheme

/** The ripple factory. */
object q_2 {
    /** rememberRipple() with its defaults. */
        fun a(composer: Composer): Indication = composer.call { rememberRipple() }
}
