/*
 * Builds the styling for an input field and exposes it through the style property that
 * ComponentStyles overrides from StyleProvider. That property holds one InputStyle: the 52 dp size
 * with the warmGray4/warmGray4 ColorValues pair. During construction the init block builds eleven
 * more InputStyle values across three sizes (52, 44 and 36 dp) and two pair colors (warmGray4 and
 * white), and assigns none of them. Every build passes the same twenty-three arguments by position
 * in the same order, so a change to one slot must be repeated in each build meant to keep it.
 * Kotlin runs the style initializer before the init block because it is declared first.
 */
package app.ui.theme

import androidx.compose.ui.platform.v_2
import androidx.fragment.app.r0_2

import font.TextWeight
import shape.roundedShape
import app.textfield.InputStyle
import app.textfield.InputStyle.ColorValues
import textstyle.TextStyle
import app.theme.DesignDefaults
import theme.iconsFamily
import theme.manropeFamily
import units.dp

/**
 * Implements StyleProvider by overriding style, and declares no other member, so callers reach
 * this styling only through that property. Constructing an instance reads
 * DesignDefaults.defaultColors many times. It also calls SpinnerStyles.current() twelve times:
 * once for style and once in each init build. Because style is a val with an initializer, its
 * value is fixed while the instance is constructed. A later change to what SpinnerStyles.current()
 * returns does not reach an existing instance, only instances created afterwards.
 */
class ComponentStyles : StyleProvider {

    /**
     * The 52 in both r0_2.b calls and in the later 52.dp equals 15 + 17 + 20: the third and fourth
     * dp values plus the second number passed to v_2.w1. The 44 and 36 builds below keep the same
     * sum (11 + 13 + 20 = 44, 9 + 11 + 16 = 36). Changing one of these numbers takes a matching
     * change to the others to keep that pattern. The two TextStyle arguments differ only in color,
     * black for the first and gray54 for the second. Their sizes and weights are shared and should
     * move together. The corner radius is 16 dp at the 52 size and 12 dp at the two smaller sizes.
     * The ColorValues with named error and warning values is clear as its first value, red600 on
     * error and orange600 on warning, in every build in this file. The last argument, 20 dp,
     * matches the second v_2.w1 value. That holds in every build: the 36 dp builds pair 16 dp with
     * 16.0.
     */
    override val style: InputStyle = InputStyle(
        TextStyle(
            DesignDefaults.defaultColors.black,
            manropeFamily,
            v_2.w1(15.0),
            v_2.w1(20.0),
            TextWeight.normal,
            iconsFamily,
            TextWeight.normal
        ),
        TextStyle(
            DesignDefaults.defaultColors.gray54,
            manropeFamily,
            v_2.w1(15.0),
            v_2.w1(20.0),
            TextWeight.normal,
            iconsFamily,
            TextWeight.normal
        ),
        ColorValues(
            DesignDefaults.defaultColors.gray54,
            DesignDefaults.defaultColors.gray36
        ),
        ColorValues(
            DesignDefaults.defaultColors.black,
            DesignDefaults.defaultColors.gray36
        ),
        18.dp,
        18.dp,
        15.dp,
        17.dp,
        r0_2.a(0.dp, 1.dp),
        r0_2.b(52.dp, 52.dp),
        r0_2.b(52.dp, 52.dp),
        ColorValues(
            DesignDefaults.defaultColors.warmGray4,
            DesignDefaults.defaultColors.warmGray4
        ),
        roundedShape(16.dp),
        ColorValues(DesignDefaults.defaultColors.black),
        ColorValues(
            DesignDefaults.defaultColors.clear,
            errorColor = DesignDefaults.defaultColors.red600,
            warningColor = DesignDefaults.defaultColors.orange600
        ),
        1.dp,
        52.dp,
        1,
        SpinnerStyles.current().primary,
        ColorValues(
            DesignDefaults.defaultColors.black,
            DesignDefaults.defaultColors.gray36
        ),
        ColorValues(
            DesignDefaults.defaultColors.black,
            DesignDefaults.defaultColors.gray36
        ),
        ColorValues(DesignDefaults.defaultColors.black),
        20.dp
    )

    // The remaining size and color variants are built but not kept.
    init {
        // The first build in the init block is the 44 dp size with the warmGray4 pair. Compared
        // with the style property, the first two dp values drop from 18 to 16, and the next two
        // drop from 15 and 17 to 11 and 13. The r0_2.b sizes and the size after 1.dp drop from 52
        // to 44, and the corner radius drops from 16 to 12 dp. The TextStyle pair, the 20 dp last
        // argument and all colors stay as in the 52 dp build. The radius is not a fixed share of
        // the height: 16/52 and 12/44 differ.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            16.dp,
            16.dp,
            11.dp,
            13.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(44.dp, 44.dp),
            r0_2.b(44.dp, 44.dp),
            ColorValues(
                DesignDefaults.defaultColors.warmGray4,
                DesignDefaults.defaultColors.warmGray4
            ),
            roundedShape(12.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            44.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            20.dp
        )

        // The 36 dp builds are the only ones that change the TextStyle pair. Both TextStyles take
        // 13.0 and 16.0 in place of 15.0 and 20.0, and their seventh argument, after iconsFamily,
        // becomes TextWeight.medium while the fifth stays TextWeight.normal. Each of the four dp
        // values falls by 2 from the 44 dp build, giving 14, 14, 9 and 11. The radius stays at 12
        // dp, and the last argument drops to 16 dp. Every color, including the warmGray4 pair,
        // matches the two larger builds.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(13.0),
                v_2.w1(16.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.medium
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(13.0),
                v_2.w1(16.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.medium
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            14.dp,
            14.dp,
            9.dp,
            11.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(36.dp, 36.dp),
            r0_2.b(36.dp, 36.dp),
            ColorValues(
                DesignDefaults.defaultColors.warmGray4,
                DesignDefaults.defaultColors.warmGray4
            ),
            roundedShape(12.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            36.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            16.dp
        )

        // This build starts the white set. It takes the same arguments as the style property
        // except the twelfth, the ColorValues pair, which changes from warmGray4/warmGray4 to
        // white/white. Across all twelve builds, this pair is the only argument that varies apart
        // from the values tied to size. Size and pair color are therefore the two independent axes
        // of the variants. The 52 dp sizes, the 16 dp radius and the 20 dp last argument are
        // unchanged.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            18.dp,
            18.dp,
            15.dp,
            17.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(52.dp, 52.dp),
            r0_2.b(52.dp, 52.dp),
            ColorValues(
                DesignDefaults.defaultColors.white,
                DesignDefaults.defaultColors.white
            ),
            roundedShape(16.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            52.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            20.dp
        )

        // The 44 dp build with the white pair. Argument for argument it equals the first init
        // build except for that pair. To resize the 44 dp variant everywhere, edit this build
        // together with the warmGray4 44 dp builds and the repeat of each further down.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            16.dp,
            16.dp,
            11.dp,
            13.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(44.dp, 44.dp),
            r0_2.b(44.dp, 44.dp),
            ColorValues(
                DesignDefaults.defaultColors.white,
                DesignDefaults.defaultColors.white
            ),
            roundedShape(12.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            44.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            20.dp
        )

        // The 36 dp build with the white pair closes the first round of six: 52, 44 and 36 dp with
        // warmGray4, then the same three sizes with white. It keeps everything else from the 36 dp
        // warmGray4 build: the 13.0/16.0 text values, TextWeight.medium, the 14, 14, 9 and 11 dp
        // values, the 12 dp radius and the 16 dp last argument.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(13.0),
                v_2.w1(16.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.medium
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(13.0),
                v_2.w1(16.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.medium
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            14.dp,
            14.dp,
            9.dp,
            11.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(36.dp, 36.dp),
            r0_2.b(36.dp, 36.dp),
            ColorValues(
                DesignDefaults.defaultColors.white,
                DesignDefaults.defaultColors.white
            ),
            roundedShape(12.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            36.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            16.dp
        )

        // From here the six-build cycle runs a second time in the same order. This build passes
        // exactly the arguments of the style property, 52 dp with warmGray4, so the stored value
        // and this one come from identical inputs. The instance stores only the one built for
        // style.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            18.dp,
            18.dp,
            15.dp,
            17.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(52.dp, 52.dp),
            r0_2.b(52.dp, 52.dp),
            ColorValues(
                DesignDefaults.defaultColors.warmGray4,
                DesignDefaults.defaultColors.warmGray4
            ),
            roundedShape(16.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            52.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            20.dp
        )

        // This repeats the 44 dp warmGray4 build at the top of the init block, with the same
        // arguments in the same positions. No shared constant or helper links the two copies; each
        // literal stands alone. A value edited in one copy and not the other makes them diverge
        // without any compile error.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            16.dp,
            16.dp,
            11.dp,
            13.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(44.dp, 44.dp),
            r0_2.b(44.dp, 44.dp),
            ColorValues(
                DesignDefaults.defaultColors.warmGray4,
                DesignDefaults.defaultColors.warmGray4
            ),
            roundedShape(12.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            44.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            20.dp
        )

        // This repeats the 36 dp warmGray4 build. Its two TextStyles again differ only in their
        // first argument, black and gray54; both keep 13.0, 16.0 and TextWeight.medium. The corner
        // radius is 12 dp, the same as at 44 dp. Only the 52 dp builds use 16 dp.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(13.0),
                v_2.w1(16.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.medium
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(13.0),
                v_2.w1(16.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.medium
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            14.dp,
            14.dp,
            9.dp,
            11.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(36.dp, 36.dp),
            r0_2.b(36.dp, 36.dp),
            ColorValues(
                DesignDefaults.defaultColors.warmGray4,
                DesignDefaults.defaultColors.warmGray4
            ),
            roundedShape(12.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            36.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            16.dp
        )

        // The second 52 dp white build repeats the one that starts the white set. Its r0_2.b calls
        // and the size after 1.dp stay at 52 dp, the radius stays at 16 dp and the last argument
        // at 20 dp, while the twelfth argument is the white/white pair.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            18.dp,
            18.dp,
            15.dp,
            17.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(52.dp, 52.dp),
            r0_2.b(52.dp, 52.dp),
            ColorValues(
                DesignDefaults.defaultColors.white,
                DesignDefaults.defaultColors.white
            ),
            roundedShape(16.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            52.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            20.dp
        )

        // The second 44 dp white build repeats the earlier 44 dp white build argument for
        // argument. The ColorValues with named errorColor and warningColor keeps clear, red600 and
        // orange600 here, as in every build. Only the size slots and the twelfth-argument pair
        // tell the builds apart.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(15.0),
                v_2.w1(20.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.normal
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            16.dp,
            16.dp,
            11.dp,
            13.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(44.dp, 44.dp),
            r0_2.b(44.dp, 44.dp),
            ColorValues(
                DesignDefaults.defaultColors.white,
                DesignDefaults.defaultColors.white
            ),
            roundedShape(12.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            44.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            20.dp
        )

        // The last build, 36 dp with the white pair, ends the second round. After it the init
        // block returns and construction finishes, with style holding the 52 dp warmGray4 value.
        // None of the eleven init results is assigned to a field or variable.
        InputStyle(
            TextStyle(
                DesignDefaults.defaultColors.black,
                manropeFamily,
                v_2.w1(13.0),
                v_2.w1(16.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.medium
            ),
            TextStyle(
                DesignDefaults.defaultColors.gray54,
                manropeFamily,
                v_2.w1(13.0),
                v_2.w1(16.0),
                TextWeight.normal,
                iconsFamily,
                TextWeight.medium
            ),
            ColorValues(
                DesignDefaults.defaultColors.gray54,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            14.dp,
            14.dp,
            9.dp,
            11.dp,
            r0_2.a(0.dp, 1.dp),
            r0_2.b(36.dp, 36.dp),
            r0_2.b(36.dp, 36.dp),
            ColorValues(
                DesignDefaults.defaultColors.white,
                DesignDefaults.defaultColors.white
            ),
            roundedShape(12.dp),
            ColorValues(DesignDefaults.defaultColors.black),
            ColorValues(
                DesignDefaults.defaultColors.clear,
                errorColor = DesignDefaults.defaultColors.red600,
                warningColor = DesignDefaults.defaultColors.orange600
            ),
            1.dp,
            36.dp,
            1,
            SpinnerStyles.current().primary,
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(
                DesignDefaults.defaultColors.black,
                DesignDefaults.defaultColors.gray36
            ),
            ColorValues(DesignDefaults.defaultColors.black),
            16.dp
        )
    }
}
