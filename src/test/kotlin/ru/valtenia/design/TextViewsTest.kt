/*
 * Builds text views through the app theme's inflater factory, which maps TextView to
 * StyledTextView and EditText to CursorFixEditText, and checks how they read attributes and spans.
 * The pattern tests set up an InputField with the format "### ###", the prefix "+7 " and the
 * suffix " !". They type with real key events, then read back the text, its ForegroundColorSpans
 * and the cursor.
 */
package ru.valtenia.design

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import app.input.CursorFixEditText
import app.input.TextState
import app.textview.StyledTextView
import com.fenrozo.android.lib.design.input.InputField
import com.fenrozo.android.lib.util.inflater.AvitoLayoutInflater
import n8.LineHeightSpan
import n8.LineHeightSpanImpl
import n8.TypefaceMarkerSpan
import n8.TypefaceSpanMarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valtenia.R

/** StyledTextView, CursorFixEditText and the pattern input, as the app theme's inflater builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextViewsTest {

    private val activity = designActivity().get()

    private fun styledText(vararg attrs: Pair<Int, String>): StyledTextView {
        val set = Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()
        // The plain tag goes through the activity's factory, which is what makes the result a
        // StyledTextView.
        return activity.inflate("TextView", set) as StyledTextView
    }

    @Test
    fun aTextViewFromALayoutTakesItsTextStyle() {
        val view = styledText(
            android.R.attr.textAppearance to "@style/Design.TextAppearance.Badge",
            android.R.attr.lineHeight to "30dp",
        )
        val px = activity.resources.displayMetrics.scaledDensity
        // The 12 sp of the badge text appearance, in pixels through the scaled density.
        assertEquals(12 * px, view.textSize, 0.01f)
        assertEquals(Color.WHITE, view.currentTextColor)
        assertEquals(Typeface.create("sans-serif-medium", Typeface.NORMAL), view.typeface)
        // The view's own lineHeight attribute becomes pixels: 30 dp times the density, cut to an
        // Int.
        assertEquals((30 * activity.resources.displayMetrics.density).toInt(), view.lineHeight)
    }

    @Test
    fun figmaBaselinesAreMeasuredWithoutFontPadding() {
        // With this line-height mode and a first baseline given, the view turns font padding off.
        val view = styledText(R.attr.figmaLineHeight to "true", android.R.attr.firstBaselineToTopHeight to "20dp")
        assertFalse(view.includeFontPadding)
    }

    @Test
    fun markerSpansBecomeTheStyleSpans() {
        val view = styledText(android.R.attr.lineHeight to "24dp")
        val text = SpannableString("ab")
        // Line height covers both characters; the typeface markers cover only the first.
        text.setSpan(LineHeightSpan(), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(TypefaceMarkerSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(TypefaceSpanMarker(Typeface.MONOSPACE, Color.BLUE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
        val shown = view.text as Spanned
        assertEquals(1, shown.getSpans(0, 2, LineHeightSpanImpl::class.java).size)
        // The marker spans are replaced, so none of either marker class is left.
        assertEquals(0, shown.getSpans(0, 2, LineHeightSpan::class.java).size + shown.getSpans(0, 2, TypefaceMarkerSpan::class.java).size)
        // Over the first character, which carried both typeface markers, exactly one
        // MetricAffectingSpan remains.
        assertEquals(1, shown.getSpans(0, 1, android.text.style.MetricAffectingSpan::class.java).size)
    }

    @Test
    fun anInflatedEditTextIsACursorFixEditText() {
        assertTrue(activity.inflate("EditText") is CursorFixEditText)
        // Both the EditText tag and the name in EDIT_TEXT_CLASS_NAME give the cursor-fixing class;
        // the COMPAT_TEXT_VIEW name gives StyledTextView.
        assertTrue(activity.inflate(AvitoLayoutInflater.EDIT_TEXT_CLASS_NAME) is CursorFixEditText)
        assertTrue(activity.inflate(AvitoLayoutInflater.COMPAT_TEXT_VIEW) is StyledTextView)
    }

    private fun patternField(): InputField {
        val field = InputField(activity)
        // The field is attached to the activity so that requestFocus can take effect and key
        // events reach it.
        activity.setContentView(field)
        // Each # takes one digit. Gray colours the prefix and red the suffix.
        field.setFormat("### ###", TextState(TextState.PrefixSuffix("+7 ", " !")), Color.GRAY, Color.RED)
        field.requestFocus()
        return field
    }

    private fun InputField.press(keyCode: Int) {
        // A down followed by an up, like a hardware key press; the field turns the pair into typed
        // text.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    /**
     * The filter keeps only spans that cover index; single() fails if none or more than one does.
     */
    private fun Spanned.colourAt(index: Int) = getSpans(index, index + 1, ForegroundColorSpan::class.java)
        .single { getSpanStart(it) <= index && index < getSpanEnd(it) }.foregroundColor

    @Test
    fun theWatcherColoursPrefixAndSuffixAsTheUserTypes() {
        val field = patternField()
        listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4).forEach { field.press(it) }
        val text = field.text!!
        // Traced: the prefix "+7 " sits at 0 to 2, the digits 123 at 3 to 5, the pattern's space
        // at 6, the 4 at 7, and the suffix " !" at 8 and 9.
        assertEquals("+7 123 4 !", text.toString())
        assertEquals(Color.GRAY, text.colourAt(0))
        assertEquals(Color.GRAY, text.colourAt(2))
        // Typed digits take the field's own text colour.
        assertEquals(field.currentTextColor, text.colourAt(3))
        assertEquals(Color.RED, text.colourAt(9))
        // 8 puts the cursor just after the typed 4, before the suffix.
        assertEquals(8, field.selectionEnd)
    }

    @Test
    fun deletingIntoThePrefixKeepsWhatIsLeftInThePrefixColour() {
        val field = patternField()
        field.setText("+7 ")
        field.setSelection(3)
        // The delete removes the space at index 2, leaving only part of the prefix.
        field.press(KeyEvent.KEYCODE_DEL)
        assertEquals("+7", field.text.toString())
        // What remains of the prefix still shows in gray.
        assertEquals(Color.GRAY, field.text!!.colourAt(1))
    }
}
