/*
 * Sits between a field's stored value and the text it draws. Subclasses override format and parse
 * as a pair, so parsing a formatted value gives the value back. The visual transformation only
 * changes drawing, not the edited text.
 */
package textformat

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * How a field shows its value: [format] gives the text shown for the caller's value, [parse] turns an edit
 * back into the caller's value, and [visualTransformation] masks what is drawn.
 */
open class InputFormat(val visualTransformation: VisualTransformation = VisualTransformation.None) {
    /**
     * Identity by default, so Default shows and parses the value unchanged.
     */
    open fun format(value: String): String = value

    open fun parse(text: String): String = text

    /**
     * None and Default are the same instance, so None === Default holds.
     */
    companion object {
        /** Shows the value as it is. */
        val Default = InputFormat()

        /** Shows the value as it is, under the mask's name. */
        val None = Default

        /** Draws each character as a dot. */
        val Password = InputFormat(PasswordVisualTransformation())
    }
}
