/*
 * Maps the component styles' weight names onto Compose's FontWeight constants: normal is W400 and
 * medium is W500.
 */
package font

import androidx.compose.ui.text.font.FontWeight

/** Font weights under the names the component styles use. */
object TextWeight {
    val normal = FontWeight.Normal
    val medium = FontWeight.Medium
}
