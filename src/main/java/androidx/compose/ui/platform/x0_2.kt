package androidx.compose.ui.platform

import i0.compiledForm

/** ComposeView under its shrunk name. */
typealias x0_2 = ComposeView

/** setContent with a composable lambda held in its compiled form. */
fun ComposeView.setContent(content: p0.a_2) = setContent(compiledForm(content))
