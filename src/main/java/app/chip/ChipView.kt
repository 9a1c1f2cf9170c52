/*
 * Draws a chip as a centred row with an optional icon before optional text, over a background
 * built from a style resource. setAppearance reads one styled attribute array and builds the
 * background from it. It applies each colour, size and elevation value only when the style has it,
 * then sets the text and icon, hiding either view when its value is missing. setState stores extra
 * drawable states, which onCreateDrawableState appends to the view's own so the background can
 * react to them.
 */
package app.chip

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.v_2
import appearance.StyleHost
import background.ChipDefaults
import styles.StyleableAttrs

class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), StyleHost {

    private lateinit var textView: TextView
    private lateinit var iconView: ImageView
    private lateinit var contentContainer: View

    @JvmField
    var extraStates: IntArray = IntArray(0)

    init {
        // The content is an icon before the text, centred in the chip.
        iconView = ImageView(context).apply { visibility = View.GONE }
        textView = TextView(context).apply { visibility = View.GONE }
        contentContainer = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(iconView)
            addView(textView)
        }
        addView(contentContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for extraStates.size spare slots because mergeDrawableStates writes the extras into
        // that free space; with two extras and extraSpace 0, the array gets two more slots.
        val drawableState = super.onCreateDrawableState(extraSpace + extraStates.size)
        return mergeDrawableStates(drawableState, extraStates)
    }

    override fun setAppearance(appearance: Int) {
        val typedArray = context.obtainStyledAttributes(appearance, StyleableAttrs.appearance)
        val tintColor = v_2.h1(0, context, typedArray)
        val pressedTintColor = v_2.h1(10, context, typedArray)
        val shapeRadius = typedArray.getDimensionPixelSize(6, 0)
        val shapeBorderWidth = typedArray.getDimensionPixelSize(2, 0)
        background = ChipDefaults.ChipBackgroundFactory.create(
            tintColor,
            pressedTintColor,
            shapeRadius,
            v_2.h1(1, context, typedArray),
            shapeBorderWidth,
        )

        if (typedArray.hasValue(12)) {
            textView.setTextColor(typedArray.getColorStateList(12))
        }
        if (typedArray.hasValue(13)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(13, 0f))
        }
        if (typedArray.hasValue(5)) {
            contentContainer.minimumHeight = typedArray.getDimensionPixelSize(5, 0)
        }
        if (typedArray.hasValue(8)) {
            iconView.imageTintList = typedArray.getColorStateList(8)
        }
        if (typedArray.hasValue(3)) {
            contentContainer.minimumWidth = typedArray.getDimensionPixelSize(3, 0)
        }
        if (typedArray.hasValue(4)) {
            contentContainer.elevation = typedArray.getDimension(4, 0f)
        }

        // Text and icon are always reset: a style without them yields null, which clears and hides
        // whatever an earlier appearance set.
        setText(typedArray.getString(11))
        setIcon(typedArray.getDrawable(7))
        // The typed array must not be read after recycle, so this comes only after every value is
        // taken.
        typedArray.recycle()
        requestLayout()
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
        iconView.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    fun setState(state: IntArray) {
        // Copies the array so that later changes to the caller's array do not alter the states;
        // refreshDrawableState then rebuilds them through onCreateDrawableState.
        extraStates = state.copyOf(state.size)
        refreshDrawableState()
    }

    fun setText(text: String?) {
        textView.text = text
        textView.visibility = if (text != null) View.VISIBLE else View.GONE
    }

    fun setIcon(iconResId: Int?) {
        // A null id clears and hides the icon; otherwise the drawable is loaded through AppCompat.
        setIcon(iconResId?.let { AppCompatResources.getDrawable(context, it) })
    }

    fun setText(textResId: Int?) {
        setText(textResId?.let { context.getString(it) })
    }
}
