/*
 * Font families for text and icons; each entry ties a font resource to a weight, so a style's
 * weight picks which file renders.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import common.DependencyContainer
import ru.valtenia.R

val manropeFamily = FontFamily(
    DependencyContainer.font(R.font.manrope_cut_008_medium_font, FontWeight.Medium),
    DependencyContainer.font(R.font.manrope_cut_008_extra_bold_font, FontWeight.ExtraBold)
)

/**
 * Normal appears here but not in manropeFamily; small Medium-weight styles use it for their icons.
 */
val iconsFamily = FontFamily(
    DependencyContainer.font(R.font.avito_text_icons_h5_font, FontWeight.ExtraBold),
    DependencyContainer.font(R.font.avito_text_icons_m_font, FontWeight.Medium),
    DependencyContainer.font(R.font.avito_text_icons_s_font, FontWeight.Normal)
)
