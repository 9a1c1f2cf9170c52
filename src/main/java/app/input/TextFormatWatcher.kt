/*
 * Reformats an InputField's text through a TextState on every edit: the text before the edit is
 * stored, then the new text, cursor, current format and focus go to formatText unless the state is
 * DEFAULT. A changed result is written back as a spannable with prefix, body and suffix coloured,
 * with this watcher detached during the write.
 */
package app.input

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import com.fenrozo.android.lib.design.input.InputField
import kotlin.math.min

/**
 * TextWatcher для паттерн-инпута, отвечает за применение формата
 * @param editText InputField
 * @param format конфигурация
 * @param prefixColor цвет для префикса
 * @param errorColor цвет для суффикса
 */
internal class TextFormatWatcher(
    private val editText: InputField,
    private val format: TextState,
    private val prefixColor: Int,
    private val errorColor: Int,
) : TextWatcher {

    private var target: EditText = editText
    private var previousText = ""

    override fun afterTextChanged(s: Editable?) {
        //no op
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Snapshot of the text before the edit; null becomes an empty string.
        previousText = s?.toString() ?: ""
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        if (s == null) return

        if (format != TextState.DEFAULT) {
            applyFormat(s, previousText)
        }
    }

    fun applyFormat(
        s: CharSequence?,
        beforeValue: CharSequence,
    ) {
        // The result carries the formatted text and a selection index.
        val resultData = format.formatText(
            s,
            beforeValue,
            target.selectionEnd,
            editText.currentFormat(),
            target.hasFocus(),
        )

        val preFormattedText = format.normalizeText(beforeValue.toString())

        // An empty normalized old text forces a rewrite even when the text already matches, so the
        // first input still gets its colour spans.
        val hasChanges =
            editText.text.toString() != resultData.text || preFormattedText.isEmpty()

        if (hasChanges) {
            val text = SpannableString(resultData.text)

            if (text.isNotEmpty()) {
                val prefixColor = ForegroundColorSpan(prefixColor)
                val errorColor = ForegroundColorSpan(errorColor)

                // The colour the field would draw now for its current state, falling back to
                // currentTextColor.
                val textColorSpan = ForegroundColorSpan(
                    target.textColors.getColorForState(
                        target.drawableState,
                        target.currentTextColor
                    )
                )

                val prefixSuffix = format.prefixSuffix

                // A text cut into the prefix (backspace over it) is coloured as prefix up to its end.
                val prefixLength = minOf(prefixSuffix?.prefix?.length ?: 0, text.length)
                val suffixLength = prefixSuffix?.suffix?.length ?: 0

                // The suffix is coloured only when the result actually ends with it.
                val isSuffixVisible = prefixSuffix?.suffix?.let { resultData.text.endsWith(it) } ?: false

                //prefix
                text.setSpan(prefixColor, 0, prefixLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                //suffix
                if (isSuffixVisible) {
                    text.setSpan(
                        errorColor,
                        kotlin.math.max(text.length - suffixLength, 0),
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                // The body span stops before a visible suffix: with text length 10, prefix 2 and
                // suffix 3 it covers 2 to 7.
                val endTextColorPosition = if (isSuffixVisible) {
                    kotlin.math.max(text.length - suffixLength, 0)
                } else {
                    text.length
                }

                // EXCLUSIVE_INCLUSIVE lets characters inserted at a span's end take its colour.
                text.setSpan(
                    textColorSpan,
                    prefixLength,
                    endTextColorPosition,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            // Detached so that setText does not call onTextChanged again and loop.
            target.removeTextChangedListener(this)

            //добавляем стиль к тексту
            target.setText(text)

            target.addTextChangedListener(this)

            // Clamped to the new length: selection 12 on a 10-character text lands at 10.
            target.setSelection(min(target.text.length, resultData.selection))
        }
    }
}
