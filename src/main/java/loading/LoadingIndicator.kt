package loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.spinner.Spinner
import app.ui.spinner.SpinnerStyle

/** The design spinner, under the name the field composables use. */
@Composable
fun LoadingIndicator(style: SpinnerStyle, modifier: Modifier = Modifier) = Spinner(style, modifier)
