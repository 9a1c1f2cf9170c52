package app.splash

import app.theme.AppTheme
import i0.*

fun SplashScreen(composer: h_2, changed: Int) {
    val composer = composer.m(1561007955)
    if (changed == 0 && composer.p()) {
        composer.t()
    } else {
        AppTheme(false, SplashPreviewContent.previewContent, composer, 0x00000036, 0x0)
    }
    // Registered so a restart recomposes this screen alone, keeping its changed flags.
    composer.T()?.also { it.d = { composer1: h_2, _: Int ->
        SplashScreen(composer1, changed or 0x1)
    } }
}
