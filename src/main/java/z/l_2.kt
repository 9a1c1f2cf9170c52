package z

import androidx.compose.foundation.interaction.MutableInteractionSource

/** MutableInteractionSource (foundation.interaction). */
typealias l_2 = MutableInteractionSource

/** MutableInteractionSource(). */
fun m_2(): MutableInteractionSource = MutableInteractionSource()
