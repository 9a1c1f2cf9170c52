/*
 * EditText that, on API 26–29, hides its cursor on focus for email input types when the device
 * brand is in a fixed set, and applies StyledTextView.style to itself before each setText; two
 * companion factories build it for two inflater keys.
 */
package app.input

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.textview.StyledTextView
import com.fenrozo.android.lib.util.inflater.AvitoLayoutInflater
import ru.valtenia.R

internal class CursorFixEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * Matched against Build.BRAND lowercased, so "Redmi" or "POCO" match too.
     */
    private val cursorFixBrands = setOf(
        "redmi",
        "xiaomi",
        "poco",
        "pocophone",
    )

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // На email-полях этих устройств (Android 8–10) курсор скрывается
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.Q) {
            // Compared by equality, so an email type with any extra flag, such as
            // TYPE_TEXT_FLAG_NO_SUGGESTIONS, does not match.
            if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                || inputType == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                || inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)
            ) {
                if (cursorFixBrands.contains(Build.BRAND.lowercase())) {
                    // Switched off before super.onFocusChanged runs, whether focus is gained or
                    // lost.
                    isCursorVisible = false
                }
            }
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        StyledTextView.style(this)
        super.setText(text, type)
    }

    companion object {

        /**
         * Keyed by the simple name of EditText, that is "EditText"; builds this class from the
         * inflater's context and attributes.
         */
        val editTextFactory = AvitoLayoutInflater.factory(EditText::class.java.simpleName) { context, attrs ->
            CursorFixEditText(context, attrs)
        }

        val styledEditTextFactory = AvitoLayoutInflater.factory(AvitoLayoutInflater.EDIT_TEXT_CLASS_NAME) { context, attrs ->
            CursorFixEditText(context, attrs)
        }
    }
}
