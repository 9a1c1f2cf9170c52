/*
 * Sets a semantics role on a receiver from the role's integer index.
 */
package s1

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Semantics property setters. */
object v_2 {
    /** role = Role.Button (0) and the other roles by their index. */
    fun c(receiver: SemanticsPropertyReceiver, role: Int) {
        // Index 0 is Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image and 6
        // DropdownList; any other index throws IndexOutOfBoundsException. The list is built again
        // on each call.
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role]
    }
}
