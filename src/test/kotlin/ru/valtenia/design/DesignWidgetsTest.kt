/*
 * Builds each design widget with the layout constructor inside DesignActivity, sizes it with
 * layOut, and checks measured sizes, colours and drawable states against the app's resources.
 * Drawing goes to RecordingCanvas, which keeps the round rects and clip paths a view issues. The
 * Surface test checks that geometry; the other tests check only that draw completes. Sizes are
 * compared in pixels: dp times the display density, cut to an Int.
 */
package ru.valtenia.design

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.chip.ChipView
import com.fenrozo.android.lib.design.badge.Badge
import com.fenrozo.android.lib.design.spinner.Spinner
import com.fenrozo.android.lib.design.surface.Surface
import com.fenrozo.android.lib.design.switcher.Switcher
import drawable.ThumbDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valtenia.R
import state.SwitcherState
import java.time.Duration
import com.fenrozo.android.lib.design.spinner.beduin_v2.Spinner as SpinnerV2

/** The design widgets built as a layout builds them (the (Context, AttributeSet) constructor) in the app theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignWidgetsTest {

    private val activity = designActivity().get()
    private val dp = activity.resources.displayMetrics.density

    private fun attrs(vararg attrs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()

    /** Draws [view] on a canvas that records the round rects drawn and the paths clipped. */
    private class RecordingCanvas : Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
        // Copies are stored, so later changes the view makes to its own rect or path don't alter
        // what was recorded. Overriding these two calls also means they draw nothing.
        val roundRects = mutableListOf<RectF>()
        val clips = mutableListOf<Path>()
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            roundRects += RectF(rect)
        }
        override fun clipPath(path: Path): Boolean {
            clips += Path(path)
            // Returning true reports a non-empty clip, so drawing carries on inside it.
            return true
        }
    }

    @Test
    fun aChipLaysOutAndDrawsWithItsAppearance() {
        val chip = ChipView(activity, attrs())
        chip.setAppearance(R.style.Design_Widget_Chip)
        chip.setText("Filter")
        layOut(chip, 500)
        assertTrue(chip.measuredHeight >= (32 * dp).toInt() && chip.measuredWidth >= (48 * dp).toInt())
        // The text is expected as the second child of the chip's first child.
        val text = (chip.getChildAt(0) as android.view.ViewGroup).getChildAt(1) as TextView
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(14 * activity.resources.displayMetrics.scaledDensity, text.textSize, 0.01f)
        // current picks the drawable for the chip's present state, so it changes once the chip is
        // pressed.
        val background = chip.background.current as GradientDrawable
        assertEquals(activity.getColor(R.color.design_warm_gray), background.color!!.defaultColor)
        chip.isPressed = true
        assertEquals(activity.getColor(R.color.design_gray), (chip.background.current as GradientDrawable).color!!.defaultColor)
        chip.draw(RecordingCanvas())
    }

    @Test
    fun aBadgeLaysOutAndDrawsWithItsStyle() {
        val badge = Badge(activity, attrs())
        badge.text = "7"
        // The id lets findViewById below reach the badge's text view.
        badge.setTextViewId(VIEW_ID)
        layOut(badge, 500)
        // 20dp minimum plus a 1dp border on each side
        assertTrue(badge.measuredHeight >= (22 * dp).toInt() && badge.measuredWidth >= (22 * dp).toInt())
        val text = badge.findViewById<TextView>(VIEW_ID)!!
        assertEquals(activity.getColor(R.color.design_white), text.currentTextColor)
        assertEquals(activity.getColor(R.color.design_red), (badge.background as GradientDrawable).color!!.defaultColor)
        badge.draw(RecordingCanvas())
        // The text takes the theme's text view style, as any TextView of the app does.
        assertEquals(TextView(activity).breakStrategy, text.breakStrategy)
    }

    @Test
    fun aBadgeScalesInWhenShown() {
        val badge = Badge(activity, attrs())
        // Going from GONE to VISIBLE starts the scale-in at 0. Idling 500 ms of looper time runs
        // it to its end at 1 on both axes.
        badge.visibility = View.GONE
        badge.visibility = View.VISIBLE
        assertEquals(0f, badge.scaleX, 0f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1f, badge.scaleX, 0f)
        assertEquals(1f, badge.scaleY, 0f)
    }

    /**
     * Equality of these filters compares colour and mode, so a filter built here matches the
     * spinner's.
     */
    private fun filter(color: Int) = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

    @Test
    fun bothSpinnersTakeTheirSizeAndColour() {
        val spinner = Spinner(activity, attrs())
        spinner.setAppearance(R.style.Design_Widget_Spinner)
        layOut(spinner, 500)
        assertEquals((24 * dp).toInt(), spinner.measuredWidth)
        assertEquals((24 * dp).toInt(), spinner.measuredHeight)
        assertEquals(filter(activity.getColor(R.color.design_blue)), spinner.indeterminateDrawable.current.colorFilter)
        spinner.draw(RecordingCanvas())

        val v2 = SpinnerV2(activity, attrs(R.attr.spinner_width to "32dp", R.attr.spinner_height to "16dp", R.attr.spinner_color to "#FF0000FF"))
        layOut(v2, 500)
        assertEquals((32 * dp).toInt(), v2.measuredWidth)
        assertEquals((16 * dp).toInt(), v2.measuredHeight)
        assertEquals(filter(0xFF0000FF.toInt()), v2.indeterminateDrawable.current.colorFilter)
        // setSize takes pixels: the height becomes 10, not 10 dp.
        v2.setSize(10)
        layOut(v2, 500)
        assertEquals(10, v2.measuredHeight)
        v2.draw(RecordingCanvas())
    }

    @Test
    fun aSwitcherLaysOutAndDrawsWithItsStyle() {
        val switcher = Switcher(activity, attrs())
        layOut(switcher, 500)
        assertTrue(switcher.measuredWidth >= (52 * dp).toInt())
        assertEquals((28 * dp).toInt(), (switcher.thumbDrawable as ThumbDrawable).intrinsicWidth)
        val track = switcher.trackDrawable as GradientDrawable
        // The track's colour list is read for the switcher's current drawable state, so setting
        // isChecked moves it from gray to blue.
        assertEquals(activity.getColor(R.color.design_gray), track.color!!.getColorForState(switcher.drawableState, 0))
        switcher.isChecked = true
        assertEquals(activity.getColor(R.color.design_blue), track.color!!.getColorForState(switcher.drawableState, 0))
        switcher.draw(RecordingCanvas())
    }

    @Test
    fun aSwitcherKeepsItsExtraStateAcrossRecreation() {
        // The content builder runs again on recreate, and the fixed id lets the new switcher get
        // its saved state back.
        val controller = designActivity { context -> Switcher(context, null).apply { id = VIEW_ID } }
        controller.get().findViewById<Switcher>(VIEW_ID)!!.setState(SwitcherState.checkedState)
        controller.recreate()
        val switcher = controller.get().findViewById<Switcher>(VIEW_ID)!!
        // The extra switcher-checked state survives recreation while isChecked stays false, so the
        // two are kept apart.
        assertTrue(switcher.drawableState.contains(R.attr.state_switcher_checked))
        assertFalse(switcher.isChecked)
    }

    @Test
    fun aSurfaceClipsItsContentToRoundedCornersOverItsShadow() {
        val surface = Surface(activity, attrs())
        surface.addView(View(activity).apply { background = ColorDrawable(0xFF00FF00.toInt()) })
        surface.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        surface.layout(0, 0, 100, 60)
        val canvas = RecordingCanvas()
        surface.draw(canvas)
        // With the shadow on, one round rect covers the full 100 x 60 bounds.
        assertEquals(listOf(RectF(0f, 0f, 100f, 60f)), canvas.roundRects)
        val clip = RectF().also { canvas.clips.single().computeBounds(it, true) }
        // The clip is inset by half a pixel on each side: 0.5 to 99.5 across and 0.5 to 59.5 down.
        // single() fails unless exactly one path was clipped.
        assertEquals(RectF(0.5f, 0.5f, 99.5f, 59.5f), clip)

        surface.setShadowEnabled(false)
        val plain = RecordingCanvas()
        surface.draw(plain)
        // Without the shadow no round rect is drawn; the clip is not checked here.
        assertTrue(plain.roundRects.isEmpty())
    }
}

/**
 * A fixed id shared by the tests that look a view up by id.
 */
private const val VIEW_ID = 42
