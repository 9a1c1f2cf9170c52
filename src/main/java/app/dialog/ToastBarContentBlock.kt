/*
 * Wraps one ActionButtons call as a composable function value: the constructor captures every
 * argument, and each invoke replays them with the Composer it receives.
 */
package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Holds the slots, modifier, corner radius, paddings and margins unchanged, plus stored change and
 * default masks that are used instead of the caller's.
 */
internal class ToastBarContentBlock constructor(
    private val `$textSlot`: (Composer, Int) -> Unit,
    private val `$buttonSlot`: (Composer, Int) -> Unit,
    private val `$dismissSlot`: (Composer, Int) -> Unit,
    private val `$modifier`: Modifier,
    private val `$cornerRadius`: Dp,
    private val `$paddingLeft`: Dp,
    private val `$paddingRight`: Dp,
    private val `$marginLeft`: Dp,
    private val `$marginTop`: Dp,
    private val `$marginRight`: Dp,
    private val `$marginBottom`: Dp,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // The invoke parameter named `$changed` goes unused; the stored mask is passed with its
        // lowest bit set by or 0x00000001, and the default mask is passed as changed1.
        ActionButtons(
            textSlot = this.`$textSlot`,
            buttonSlot = this.`$buttonSlot`,
            dismissSlot = this.`$dismissSlot`,
            modifier = this.`$modifier`,
            cornerRadius = this.`$cornerRadius`,
            paddingLeft = this.`$paddingLeft`,
            paddingRight = this.`$paddingRight`,
            marginLeft = this.`$marginLeft`,
            marginTop = this.`$marginTop`,
            marginRight = this.`$marginRight`,
            marginBottom = this.`$marginBottom`,
            composer = `$composer`,
            changed = `$$changed` or 0x00000001,
            changed1 = this.`$$default`,
        )
    }
}
