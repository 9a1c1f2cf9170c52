package textinput

/** The value of a text field: text and selection. */
typealias EditValue = androidx.compose.ui.text.input.TextFieldValue

/** Maps offsets between the original and the transformed text. */
typealias PositionMapping = androidx.compose.ui.text.input.OffsetMapping
