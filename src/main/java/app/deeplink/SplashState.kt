/*
 * Splash state holding only a Unit placeholder, with a shared initial value.
 */
package app.deeplink

data class SplashState(
  val stub: Unit,
) {
  companion object {
    val initial = SplashState(
      stub = Unit,
    )
  }
}
