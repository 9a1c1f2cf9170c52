package f2

import androidx.compose.ui.text.font.FontFamily

/** FontFamily (ui.text.font). */
typealias h_2 = FontFamily
