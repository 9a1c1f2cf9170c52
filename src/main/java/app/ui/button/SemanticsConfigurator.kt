package app.ui.button

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics applied to the button surface.
val SemanticsConfigurator: SemanticsPropertyReceiver.() -> Unit = { s1.v_2.c(this, 0) }
