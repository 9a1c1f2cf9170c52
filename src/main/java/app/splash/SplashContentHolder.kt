package app.splash

import androidx.activity.n_2
import i0.*

object SplashContentHolder {

    /**
     * Held in an object so every view reuses one content instance.
     */
    val content = n_2.I(
        -160988869,
        { composer: h_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.p()) {
                composer.t()
            } else {
                SplashScreen(composer, 0)
            }
        },
        false,
    )
}
