/*
 * Hosts design widgets in the app theme under Robolectric. designActivity stores the content
 * builder in the companion before setup(), so onCreate finds it. inflate and layOut build and size
 * single views without a full screen.
 */
package ru.valtenia.design

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import ru.valtenia.R

/** An activity in the app theme (Theme.Valtenia) showing what [content] builds. */
class DesignActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so the compat delegate and its layout inflater
        // factory read the app theme.
        setTheme(R.style.Theme_Valtenia)
        super.onCreate(savedInstanceState)
        content?.let { setContentView(it(this)) }
    }

    companion object {
        /**
         * Kept in the companion, so a recreated activity builds the same content again. Each
         * designActivity call overwrites it, so a call with no content clears it.
         */
        var content: ((Context) -> View)? = null
    }
}

fun designActivity(content: ((Context) -> View)? = null) =
    Robolectric.buildActivity(DesignActivity::class.java).also { DesignActivity.content = content }.setup()

/** Builds the view for a layout tag as the activity's layout inflater does. */
fun DesignActivity.inflate(tag: String, attrs: AttributeSet = Robolectric.buildAttributeSet().build()): View =
    layoutInflater.factory2.onCreateView(null, tag, this, attrs)!!

/** Lays [view] out at [width] x [height] pixels (unspecified height when 0). */
fun layOut(view: View, width: Int, height: Int = 0) {
    // Example: layOut(view, 500) lets the width reach 500 px and leaves the height free, while
    // layOut(view, 100, 60) fixes the height at 60.
    val h = if (height == 0) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(height, h),
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
}
