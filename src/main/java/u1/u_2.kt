package u1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** TextStyle (ui.text). */
typealias u_2 = TextStyle

/**
 * TextStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, letterSpacing, ..., fontFamily, ...) in its
 * defaults form, as compiled-form code builds it: only the colour (packed) and the font family are given.
 */
@Suppress("UNUSED_PARAMETER")
fun u_2(color: Long, fontSize: Long, a: Any?, b: Any?, c: Any?, letterSpacing: Long, d: Any?, fontFamily: FontFamily?, e: Long, default: Int): TextStyle =
    TextStyle(color = Color(color.toULong()), fontFamily = fontFamily)

/** merge(other). */
fun TextStyle.b(other: TextStyle): TextStyle = merge(other)

/** The span style. */
val TextStyle.a: SpanStyle get() = toSpanStyle()

/** The span style's foreground (its colour). */
val SpanStyle.a: Color get() = color

/** The colour, packed. */
fun Color.a(): Long = value.toLong()
