/*
 * A TextView that keeps a TextStyleData and pushes it onto the view's typeface, size, color, line
 * height, link color and baselines. Construction merges values from the view's own attributes with
 * those read through a style resource, then applies the result; setTextAppearance replaces the
 * data and applies it again. Changing textStyleData or figmaLineHeightEnabled reapplies the whole
 * style at once. setText rebuilds line-height and typeface marker spans into concrete spans from
 * the current style data before passing the text to the superclass. The companion supplies
 * inflater factories that build this view.
 */
package app.textview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.v_2
import androidx.window.layout.f_2
import com.fenrozo.android.lib.util.inflater.AvitoLayoutInflater
import e7.StyleableAttrs
import e7.TextStyleFlags
import app.coroutines.parseAttributes
import n8.LineHeightSpan
import n8.LineHeightSpanImpl
import n8.TextStyleData
import n8.TextStyleHolder
import n8.TypefaceMarkerSpan
import n8.TypefaceSpan
import n8.TypefaceSpanMarker

/**
 * Вью-обёртка, которая использует [TextStyleData] и [TextStyleHolder] для применения стилей к тексту.
 */
@SuppressLint("CustomViewStyleable")
public class StyledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr), TextStyleHolder {

    /**
     * When true, applyTextStyleData applies the first and last baselines even if the style data's
     * own figmaLineHeight is false.
     */
    public var figmaLineHeightEnabled: Boolean = false
        set(value) {
            field = value
            applyTextStyleData()
        }

    /**
     * Lateinit because the superclass constructor can call setText before init runs, which is why
     * setText checks isInitialized.
     */
    private lateinit var styleData: TextStyleData

    /**
     * Установка [TextStyleData] идентично [setTextAppearance].
     */
    override var textStyleData: TextStyleData
        get() = styleData
        set(value) {
            styleData = value
            applyTextStyleData()
        }

    init {
        // Gives styleData a first value, read with no attribute set and no style resource, before
        // the merged data replaces it below.
        styleData = readTextStyleData(null, 0)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.textStyle, defStyleAttr, 0)
        // The resource id at index 0 of the styleable array, or 0 when absent, becomes the style
        // resource that readTextStyleData reads together with the same attribute set.
        val resourceId = typedArray.getResourceId(0, 0)
        val fromAppearance = readTextStyleData(attrs, resourceId)
        // Parsed from the view's own typed array, which is still open here and is recycled only at
        // the end of init.
        val fromAttributes = parseAttributes(context, typedArray)
        // размер, цвет, шрифт и базовые линии из атрибутов вью важнее значений из textAppearance
        val merged = TextStyleData(
            size = fromAttributes.size ?: fromAppearance.size,
            color = fromAttributes.color ?: fromAppearance.color,
            typeface = fromAttributes.typeface ?: fromAppearance.typeface,
            firstBaseline = fromAttributes.firstBaseline ?: fromAppearance.firstBaseline,
            lastBaseline = fromAttributes.lastBaseline ?: fromAppearance.lastBaseline,
            fontFlags = fromAppearance.fontFlags,
            lineHeight = fromAppearance.lineHeight,
            paddingExtra = fromAppearance.paddingExtra,
            linkColor = fromAppearance.linkColor,
            highlightColor = fromAppearance.highlightColor,
            fallbackTypeface = fromAppearance.fallbackTypeface,
            figmaLineHeight = fromAppearance.figmaLineHeight,
        )

        // Example of the merge above: the view sets a size but no color, so size comes from
        // fromAttributes and color from fromAppearance. Font flags, line height and the remaining
        // fields come only from fromAppearance.
        styleData = merged

        applyTextStyleData()
        typedArray.recycle()
    }

    /**
     * Pushes each non-null field onto the view through its setter, and a null field leaves the
     * view's current value in place. Size is passed as pixels. The fontMetrics trigger fires
     * before the baseline step, and the layout trigger fires after all setters.
     */
    public fun applyTextStyleData() {
        textStyleData.typeface?.let(::setTypeface)
        textStyleData.size?.let { size -> setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
        // Color is applied only when its state list value is non-null.
        textStyleData.color?.let { it.stateList.value?.let(::setTextColor) }
        textStyleData.lineHeight?.let(::setLineHeight)
        textStyleData.linkColor?.let { setLinkTextColor(it) }
        TextStyleFlags.fontMetrics.trigger()
        // Baselines are set only when figma line height is on in the style data or on the view;
        // otherwise any baselines present are ignored.
        if (textStyleData.figmaLineHeight || figmaLineHeightEnabled) {
            if (textStyleData.firstBaseline != null || textStyleData.lastBaseline != null) {
                // Font padding is switched off whenever a first or last baseline is set, so the
                // baselines are measured from the font's ascent and descent.
                includeFontPadding = false
                // This extra call runs only on API 33 and above, and only when at least one
                // baseline is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    f_2.i(this@StyledTextView)
                }
            }
            // Each baseline is applied on its own. For example, firstBaseline 20 with lastBaseline
            // null sets only the top distance, to 20 px.
            textStyleData.firstBaseline?.let(::setFirstBaselineToTopHeight)
            textStyleData.lastBaseline?.let(::setLastBaselineToBottomHeight)
        }
        TextStyleFlags.layout.trigger()
    }

    @SuppressLint("CustomColorsKotlin")
    public fun readTextStyleData(attrs: AttributeSet?, defStyleRes: Int): TextStyleData {
        // The default style attribute is 0, so only the attribute set, the given style resource
        // and the theme supply values. With attrs null, only the last two remain.
        val attrs = context.obtainStyledAttributes(attrs, StyleableAttrs.textStyle, 0, defStyleRes)
        val textStyleData = parseAttributes(context, attrs)
        attrs.recycle()
        return textStyleData
    }

    object TextViewStyler {
        /**
         * Reads the view's current typeface and pixel text size and sets them back. The layout
         * trigger fires only when a typeface is present. textSize is taken from a non-null getter,
         * so the size is always set again with the same pixel value.
         */
        fun apply(target: TextView) {
            val typeface = target.typeface
            val textSize: Float? = target.textSize
            val typefaceAndSize = if (typeface != null) {
                TextStyleFlags.layout.trigger()
                TypefaceAndSize(typeface, textSize)
            } else {
                TypefaceAndSize(null, textSize)
            }
            typefaceAndSize.typeface?.let(target::setTypeface)
            typefaceAndSize.textSize?.let { target.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        }
    }

    override fun setText(
        text: CharSequence?, type: TextView.BufferType?,
    ) {
        var charSequence: CharSequence? = text
        // Skipped while styleData is not yet initialized, as during the superclass constructor,
        // and for null text, which passes through unchanged.
        if (this::styleData.isInitialized && text != null) {
            val spanClasses =
                arrayOf<Class<*>>(LineHeightSpan::class.java, TypefaceMarkerSpan::class.java)
            // Checks each of the two span classes in turn. The first class for which the v_2 check
            // returns true leads to one rewrite of both span kinds. The break then ends the loop,
            // so the rewrite never runs twice.
            for (i in 0 until 2) {
                val spanClass = spanClasses[i]
                if (v_2.E1(0, text.length, text, spanClass)) {
                    val spannable = SpannableStringBuilder.valueOf(text)
                    charSequence = spannable
                    // Each line-height span is replaced over the same range by a
                    // LineHeightSpanImpl that keeps the old ascent. For example, a style
                    // lineHeight of null, a view lineHeight of 48 and no paddingExtra give
                    // LineHeightSpanImpl(48, 0, ascent).
                    for (span in spannable.getSpans(0, spannable.length, LineHeightSpan::class.java)) {
                        val spanStart = spannable.getSpanStart(span)
                        val spanEnd = spannable.getSpanEnd(span)
                        // Removed before the new span is set, so the range ends up holding only
                        // the rebuilt span.
                        spannable.removeSpan(span)
                        val lineHeight = textStyleData.lineHeight
                            ?: this.lineHeight
                        val paddingExtra = textStyleData.paddingExtra ?: 0
                        val ascent = span.ascent
                        spannable.setSpan(
                            LineHeightSpanImpl(
                                lineHeight = lineHeight,
                                paddingExtra = paddingExtra,
                                ascent = ascent,
                            ),
                            spanStart,
                            spanEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                    for (span in spannable.getSpans(
                        0,
                        spannable.length,
                        TypefaceMarkerSpan::class.java
                    )) {
                        val spanStart = spannable.getSpanStart(span)
                        val spanEnd = spannable.getSpanEnd(span)
                        spannable.removeSpan(span)
                        // The last TypefaceSpanMarker returned within the marker span's range
                        // supplies typeface and color. Without one, the style's fallbackTypeface
                        // is used and no color is set.
                        val marker =
                            spannable.getSpans(
                                spanStart,
                                spanEnd,
                                TypefaceSpanMarker::class.java,
                            ).lastOrNull()
                        val typeface = marker?.typeface
                            ?: textStyleData.fallbackTypeface
                        val textColor = marker?.textColor
                        // With neither a marker typeface nor a fallback typeface, the marker span
                        // is dropped and nothing replaces it.
                        if (typeface != null) {
                            spannable.setSpan(
                                TypefaceSpan(typeface, textColor),
                                spanStart,
                                spanEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }

                    break
                }
            }
        }
        // The view's typeface and size are set again before the superclass stores the possibly
        // rebuilt text.
        TextViewStyler.apply(this)
        super.setText(charSequence, type)
    }

    override fun setTextAppearance(resId: Int) {
        // The superclass applies the appearance first. Then styleData is replaced wholly from that
        // resource and applied on top. Unlike in init, there is no merge with the view's XML
        // attributes.
        super.setTextAppearance(resId)
        styleData = readTextStyleData(null, resId)
        applyTextStyleData()
    }

    override fun setTextAppearance(
        context: Context,
        resId: Int,
    ) {
        // Same order as the single-argument overload: superclass first, then style data replaced
        // and reapplied.
        super.setTextAppearance(context, resId)
        styleData = readTextStyleData(null, resId)
        applyTextStyleData()
    }

    public companion object {
        /** Re-applies [target]'s typeface and size (see [TextViewStyler]). */
        @JvmStatic
        public fun style(target: TextView): Unit = TextViewStyler.apply(target)

        /**
         * Inflater factory that builds a StyledTextView from the context and attrs it receives,
         * registered under the name TextView.
         */
        @JvmField
        public val textViewFactory =
            AvitoLayoutInflater.factory(
                "TextView",
                { context: Context, attrs: AttributeSet?, ->
                    StyledTextView(
                        context,
                        attrs,
                    )
                },
            )

        /**
         * Same as textViewFactory, but registered under the compat text view name constant.
         */
        @JvmField
        public val compatTextViewFactory =
            AvitoLayoutInflater.factory(
                AvitoLayoutInflater.COMPAT_TEXT_VIEW,
                { context: Context, attrs: AttributeSet?, ->
                    StyledTextView(
                        context,
                        attrs,
                    )
                },
            )
    }
}
