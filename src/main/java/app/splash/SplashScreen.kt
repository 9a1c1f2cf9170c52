/*
 * Draws the splash inside AppTheme using previewContent, and registers a restart scope that
 * recomposes by calling SplashScreen again with bit 0x1 added to changed.
 */
package app.splash

import androidx.compose.runtime.Composer
import app.theme.AppTheme

fun SplashScreen(composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(1561007955)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        AppTheme(false, SplashPreviewContent.previewContent, composer, 0x00000036, 0x0)
    }
    composer.endRestartGroup()?.also { it.updateScope { composer1: Composer, _: Int ->
        SplashScreen(composer1, changed or 0x1)
    } }
}
