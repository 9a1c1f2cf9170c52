/*
 * Builds the app's type scale as TextStyles from 48sp down to 11sp, all black, set in
 * manropeFamily with iconsFamily for icons, and keeps four of them as fields. The color comes from
 * DesignDefaults, which constructs this class as defaultTypography after its palette, so that
 * field order there must be kept or black would be read before it is assigned.
 */
package app.theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import design.TextStyle

class TypeScaleTokens {
    val headlineStyle: TextStyle
    val bodyStyle: TextStyle
    val labelStyle: TextStyle
    val caption: TextStyle

    // The whole scale is built, only four of its styles are kept.
    init {
        // Each style gives fontSize, then lineHeight; here 48sp text on a 54sp line leaves 6sp of
        // leading.
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 48.0.sp, lineHeight = 54.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 32.0.sp, lineHeight = 36.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 26.0.sp, lineHeight = 30.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 24.0.sp, lineHeight = 28.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 21.0.sp, lineHeight = 26.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        // Same size and line as the style above; it differs only in being Medium instead of
        // ExtraBold.
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 21.0.sp, lineHeight = 26.0.sp, fontWeight = FontWeight.Medium, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.Medium)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 18.0.sp, lineHeight = 22.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 18.0.sp, lineHeight = 24.0.sp, fontWeight = FontWeight.Medium, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.Medium)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 18.0.sp, lineHeight = 22.0.sp, fontWeight = FontWeight.Medium, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.Medium)
        // Headline: 16sp on a 20sp line, ExtraBold for both text and icons.
        headlineStyle = TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 16.0.sp, lineHeight = 20.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 15.0.sp, lineHeight = 22.0.sp, fontWeight = FontWeight.Medium, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.Medium)
        // Body: 15sp on a 20sp line, Medium; the unkept 15sp style above differs only by its
        // taller 22sp line.
        bodyStyle = TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 15.0.sp, lineHeight = 20.0.sp, fontWeight = FontWeight.Medium, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.Medium)
        // ExtraBold styles use ExtraBold icons at every size, down to 13sp.
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 14.0.sp, lineHeight = 18.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 13.0.sp, lineHeight = 16.0.sp, fontWeight = FontWeight.ExtraBold, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.ExtraBold)
        // From here down, Medium text pairs with Normal icon weight, which iconsFamily maps to its
        // third font.
        TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 13.0.sp, lineHeight = 18.0.sp, fontWeight = FontWeight.Medium, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.Normal)
        // Label: 13sp on a 16sp line, Medium text with Normal icons.
        labelStyle = TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 13.0.sp, lineHeight = 16.0.sp, fontWeight = FontWeight.Medium, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.Normal)
        // Caption, the smallest style: 11sp on a 14sp line.
        caption = TextStyle(color = DesignDefaults.defaultColors.black, fontFamily = manropeFamily, fontSize = 11.0.sp, lineHeight = 14.0.sp, fontWeight = FontWeight.Medium, iconFontFamily = iconsFamily, iconFontWeight = FontWeight.Normal)
    }
}
