/*
 * Holds one composable lambda, created once, that draws SplashScreen unless the changed bits equal
 * 2 while the composer is skipping.
 */
package app.splash

import androidx.activity.n_2
import androidx.compose.runtime.Composer

object SplashContentHolder {

    val content = n_2.I(
        -160988869,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SplashScreen(composer, 0)
            }
        },
        false,
    )
}
