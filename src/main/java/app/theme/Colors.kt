/*
 * Defines a palette as one immutable data class in which every property is a ColorPair of two
 * Compose colours, each written as a 0xAARRGGBB literal. Each constructor call evaluates every
 * default afresh. The generated copy() replaces single entries and keeps the rest. In most entries
 * the second colour mirrors the first in lightness: gray4 pairs 0xFFF5F5F5 with 0xFF252525, and
 * white pairs Color.White with 0xFF121212. The constant entries repeat one colour in both slots,
 * so they look the same whichever slot is read.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.color.ColorPair

/**
 * Entries with an Alpha suffix keep the same leading byte in both slots, so the opacity holds
 * while the tint flips: 0x29 is 41 of 255, about 16 percent, 0x47 about 28, 0x8A about 54 and 0xB3
 * about 70. In the gray scales the suffix rises as the first colour darkens; gray20 uses 0xCC,
 * which is 204 of 255 or 80 percent brightness. Some entries share identical defaults, such as
 * blue and blue500 or violet50 and violet75. They are still separate parameters, so overriding one
 * through copy() leaves the other unchanged, and the generated equals compares every entry.
 */
data class Colors(
    val beige200: ColorPair = ColorPair(
        Color(0xFFE5DFD3),
        Color(0xFF4F4839)
    ),
    val beige300: ColorPair = ColorPair(
        Color(0xFFDBD3C1),
        Color(0xFF665C48)
    ),
    val beige75: ColorPair = ColorPair(
        Color(0xFFF2EFE9),
        Color(0xFF29261F)
    ),
    val beige800: ColorPair = ColorPair(
        Color(0xFF9C8C6B),
        Color(0xFFBFB297)
    ),
    val black: ColorPair = ColorPair(
        Color.Black,
        Color(0xFFE3E3E3)
    ),
    val blackAlpha16: ColorPair = ColorPair(
        Color(0x29000000),
        Color(0x29E3E3E3)
    ),
    val blackAlpha28: ColorPair = ColorPair(
        Color(0x47000000),
        Color(0x47E3E3E3)
    ),
    val blackAlpha54: ColorPair = ColorPair(
        Color(0x8A000000),
        Color(0x8AE3E3E3)
    ),
    val blue: ColorPair = ColorPair(
        Color(0xFF00AAFF),
        Color(0xFF008FDB)
    ),
    val blue100: ColorPair = ColorPair(
        Color(0xFFCFEDFF),
        Color(0xFF002D57)
    ),
    val blue200: ColorPair = ColorPair(
        Color(0xFFA1DFFF),
        Color(0xFF004078)
    ),
    val blue50: ColorPair = ColorPair(
        Color(0xFFE6F6FF),
        Color(0xFF001D3B)
    ),
    val blue500: ColorPair = ColorPair(
        Color(0xFF00AAFF),
        Color(0xFF008FDB)
    ),
    val blue600: ColorPair = ColorPair(
        Color(0xFF0099F7),
        Color(0xFF009CF0)
    ),
    val blue700: ColorPair = ColorPair(
        Color(0xFF008AED),
        Color(0xFF00AAFF)
    ),
    val blue75: ColorPair = ColorPair(
        Color(0xFFD4F0FF),
        Color(0xFF001D3B)
    ),
    val clear: ColorPair = ColorPair(
        Color(0x00FFFFFF),
        Color(0x00000000)
    ),
    val constantBlack: ColorPair = ColorPair(
        Color.Black,
        Color.Black
    ),
    val constantRed300: ColorPair = ColorPair(
        Color(0xFFFFACAD),
        Color(0xFFFFACAD)
    ),
    val constantRed400: ColorPair = ColorPair(
        Color(0xFFFF8C8F),
        Color(0xFFFF8C8F)
    ),
    val constantWhite: ColorPair = ColorPair(
        Color.White,
        Color.White
    ),
    val gray12: ColorPair = ColorPair(
        Color(0xFFE0E0E0),
        Color(0xFF363636)
    ),
    val gray16: ColorPair = ColorPair(
        Color(0xFFD6D6D6),
        Color(0xFF3D3D3D)
    ),
    val gray20: ColorPair = ColorPair(
        Color(0xFFCCCCCC),
        Color(0xFF454545)
    ),
    val gray24: ColorPair = ColorPair(
        Color(0xFFC2C2C2),
        Color(0xFF4D4D4D)
    ),
    val gray28: ColorPair = ColorPair(
        Color(0xFFB8B8B8),
        Color(0xFF545454)
    ),
    val gray36: ColorPair = ColorPair(
        Color(0xFFA3A3A3),
        Color(0xFF636363)
    ),
    val gray36Alpha70: ColorPair = ColorPair(
        Color(0xB3A3A3A3),
        Color(0xB3636363)
    ),
    val gray4: ColorPair = ColorPair(
        Color(0xFFF5F5F5),
        Color(0xFF252525)
    ),
    val gray44: ColorPair = ColorPair(
        Color(0xFF8F8F8F),
        Color(0xFF737373)
    ),
    val gray48: ColorPair = ColorPair(
        Color(0xFF858585),
        Color(0xFF7A7A7A)
    ),
    val gray54: ColorPair = ColorPair(
        Color(0xFF757575),
        Color(0xFF878787)
    ),
    val gray60: ColorPair = ColorPair(
        Color(0xFF666666),
        Color(0xFF949494)
    ),
    val gray64: ColorPair = ColorPair(
        Color(0xFF5C5C5C),
        Color(0xFF9C9C9C)
    ),
    val gray68: ColorPair = ColorPair(
        Color(0xFF525252),
        Color(0xFFA3A3A3)
    ),
    val gray76: ColorPair = ColorPair(
        Color(0xFF3D3D3D),
        Color(0xFFB2B2B2)
    ),
    val gray8: ColorPair = ColorPair(
        Color(0xFFEBEBEB),
        Color(0xFF2E2E2E)
    ),
    val gray84: ColorPair = ColorPair(
        Color(0xFF292929),
        Color(0xFFC4C4C4)
    ),
    val gray88: ColorPair = ColorPair(
        Color(0xFF1F1F1F),
        Color(0xFFCCCCCC)
    ),
    val gray92: ColorPair = ColorPair(
        Color(0xFF141414),
        Color(0xFFD4D4D4)
    ),
    val green200: ColorPair = ColorPair(
        Color(0xFFB1FCA7),
        Color(0xFF005721)
    ),
    val green300: ColorPair = ColorPair(
        Color(0xFF7CF782),
        Color(0xFF00702D)
    ),
    val green600: ColorPair = ColorPair(
        Color(0xFF02D15C),
        Color(0xFF04C454)
    ),
    val green700: ColorPair = ColorPair(
        Color(0xFF00C257),
        Color(0xFF02D459)
    ),
    val green75: ColorPair = ColorPair(
        Color(0xFFD2FCC4),
        Color(0xFF002B0F)
    ),
    val orange200: ColorPair = ColorPair(
        Color(0xFFFFDDA1),
        Color(0xFF805100)
    ),
    val orange600: ColorPair = ColorPair(
        Color(0xFFFCA400),
        Color(0xFFFFB224)
    ),
    val orange75: ColorPair = ColorPair(
        Color(0xFFFFEDCA),
        Color(0xFF362A14)
    ),
    val red: ColorPair = ColorPair(
        Color(0xFFFF6163),
        Color(0xFFF24954)
    ),
    val red100: ColorPair = ColorPair(
        Color(0xFFFFE0E0),
        Color(0xFF5C1E25)
    ),
    val red200: ColorPair = ColorPair(
        Color(0xFFFFC5C6),
        Color(0xFF871A2C)
    ),
    val red300: ColorPair = ColorPair(
        Color(0xFFFFACAD),
        Color(0xFFB20C30)
    ),
    val red400: ColorPair = ColorPair(
        Color(0xFFFF8C8F),
        Color(0xFFD11D3B)
    ),
    val red50: ColorPair = ColorPair(
        Color(0xFFFFEDEE),
        Color(0xFF381518)
    ),
    val red600: ColorPair = ColorPair(
        Color(0xFFFF4053),
        Color(0xFFFC5D63)
    ),
    val red700: ColorPair = ColorPair(
        Color(0xFFF71B47),
        Color(0xFFFF7075)
    ),
    val red75: ColorPair = ColorPair(
        Color(0xFFFFE3E3),
        Color(0xFF381518)
    ),
    val red800: ColorPair = ColorPair(
        Color(0xFFE8003E),
        Color(0xFFFF8286)
    ),
    val red900: ColorPair = ColorPair(
        Color(0xFFD9013A),
        Color(0xFFFF9197)
    ),
    val selectorCardBackground: ColorPair = ColorPair(
        Color(0xE5F5F5F5),
        Color(0xE5252525)
    ),
    val switcherThumbOff: ColorPair = ColorPair(
        Color(0xFFFFFFFF),
        Color(0xFF7A7976)
    ),
    val violet100: ColorPair = ColorPair(
        Color(0xFFE9DDFD),
        Color(0xFF33155C)
    ),
    val violet200: ColorPair = ColorPair(
        Color(0xFFD5BDFB),
        Color(0xFF471F80)
    ),
    val violet50: ColorPair = ColorPair(
        Color(0xFFF3EDFE),
        Color(0xFF240F42)
    ),
    val violet600: ColorPair = ColorPair(
        Color(0xFF965EEB),
        Color(0xFF9F63FF)
    ),
    val violet700: ColorPair = ColorPair(
        Color(0xFF8C4FE8),
        Color(0xFFA978FF)
    ),
    val violet75: ColorPair = ColorPair(
        Color(0xFFF3EDFE),
        Color(0xFF240F42)
    ),
    val violet900: ColorPair = ColorPair(
        Color(0xFF773BD1),
        Color(0xFFBB99FF)
    ),
    val warmGray100: ColorPair = ColorPair(
        Color(0xFF0A0A0A),
        Color(0xFFE3E2E1)
    ),
    val warmGray12: ColorPair = ColorPair(
        Color(0xFFE3E2E1),
        Color(0xFF363533)
    ),
    val warmGray16: ColorPair = ColorPair(
        Color(0xFFDBDBD9),
        Color(0xFF3D3C3A)
    ),
    val warmGray2: ColorPair = ColorPair(
        Color(0xFFF7F7F5),
        Color(0xFF1F1E1D)
    ),
    val warmGray20: ColorPair = ColorPair(
        Color(0xFFD4D2CF),
        Color(0xFF454442)
    ),
    val warmGray24: ColorPair = ColorPair(
        Color(0xFFCCCBC8),
        Color(0xFF4C4C49)
    ),
    val warmGray28: ColorPair = ColorPair(
        Color(0xFFC2C1BE),
        Color(0xFF545351)
    ),
    val warmGray36: ColorPair = ColorPair(
        Color(0xFFADACA8),
        Color(0xFF63625F)
    ),
    val warmGray4: ColorPair = ColorPair(
        Color(0xFFF2F1F0),
        Color(0xFF262624)
    ),
    val warmGray44: ColorPair = ColorPair(
        Color(0xFF999894),
        Color(0xFF73716E)
    ),
    val warmGray48: ColorPair = ColorPair(
        Color(0xFF8F8D8B),
        Color(0xFF7A7975)
    ),
    val warmGray54: ColorPair = ColorPair(
        Color(0xFF7A7976),
        Color(0xFF878683)
    ),
    val warmGray64: ColorPair = ColorPair(
        Color(0xFF5C5B58),
        Color(0xFF9C9A97)
    ),
    val warmGray68: ColorPair = ColorPair(
        Color(0xFF52514E),
        Color(0xFFA3A29E)
    ),
    val warmGray75: ColorPair = ColorPair(
        Color(0xFFF2F1F0),
        Color(0xFF262624)
    ),
    val warmGray76: ColorPair = ColorPair(
        Color(0xFF3D3C3A),
        Color(0xFFB2B1AD)
    ),
    val warmGray8: ColorPair = ColorPair(
        Color(0xFFEBEAE8),
        Color(0xFF2E2D2C)
    ),
    val warmGray84: ColorPair = ColorPair(
        Color(0xFF292827),
        Color(0xFFC4C3C0)
    ),
    val warmGray88: ColorPair = ColorPair(
        Color(0xFF1F1E1D),
        Color(0xFFCCCBC8)
    ),
    val white: ColorPair = ColorPair(
        Color.White,
        Color(0xFF121212)
    ),
    val whiteAlpha70: ColorPair = ColorPair(
        Color(0xB3FFFFFF),
        Color(0xB3121212)
    ),
    val yellow200: ColorPair = ColorPair(
        Color(0xFFFFEDA3),
        Color(0xFF806200)
    )
)
