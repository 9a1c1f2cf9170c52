/*
 * A styled badge: a FrameLayout holding a background view under a centered text view, all set up
 * from one TypedArray over StyleableAttrs.attrs. applyAttributes runs at construction and on each
 * setAppearance call. It sets the text style, padding, color, minimum size, a rounded
 * GradientDrawable shared by the badge and its background view, the decorator, and optional
 * animation settings. When those settings include a duration, setVisibility plays a scale
 * animation each time the badge becomes visible. The decorator paints beneath everything and
 * updates after each measure pass.
 */
package com.fenrozo.android.lib.design.badge

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.compose.ui.platform.v_2
import androidx.core.content.withStyledAttributes
import androidx.core.view.doOnNextLayout
import androidx.core.view.isLaidOut
import androidx.core.view.isVisible
import animation.AnimationListenerHost
import animation.ViewAnimationHost
import decoration.BadgeDecorator
import listener.AnimationEndListener
import ru.valtenia.R
import style.StyleHost
import styleable.StyleableAttrs
import app.textview.StyledTextView

class Badge(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), StyleHost {

    /**
     * This is null unless the style gives a nonzero value at index 42, and setVisibility reads it
     * to decide whether to animate.
     */
    var animationParams: BadgeAnimationParams? = null

    private val textView = StyledTextView(context).apply {
        figmaLineHeightEnabled = true
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER,
        )
    }

    /**
     * The view starts at 0x0 and takes the badge's size after layout.
     */
    private val backgroundView = View(context).apply {
        layoutParams = LayoutParams(0, 0)
    }

    private val decorator = BadgeDecorator()

    init {
        // This lets the draw pass reach draw() even without a background, so the decorator can
        // paint.
        setWillNotDraw(false)
        // Children, such as the text shifted by translationY, may draw past the badge bounds.
        clipChildren = false
        setPadding(0, 0, 0, 0)

        // backgroundView is added before the text, so it draws underneath it.
        addView(backgroundView)
        addView(textView)

        // The badge size is copied only once, so later resizes of the badge leave backgroundView
        // at its first size.
        if (isLaidOut && !isLayoutRequested) {
            backgroundView.layoutParams = LayoutParams(width, height)
        } else {
            doOnNextLayout {
                backgroundView.layoutParams = LayoutParams(it.width, it.height)
            }
        }

        // defStyleAttr and defStyleRes supply any value that neither the XML nor the theme sets.
        context.withStyledAttributes(
            set = attrs,
            attrs = StyleableAttrs.attrs,
            defStyleAttr = R.attr.badge,
            defStyleRes = R.style.Design_Widget_Badge,
        ) {
            applyAttributes(
                array = this,
                textColorOverride = null,
                backgroundColorOverride = null,
                borderWidthOverride = null,
                borderColorOverride = null
            )
        }
    }

    override fun setAppearance(styleId: Int) {
        context.withStyledAttributes(styleId, StyleableAttrs.attrs) {
            applyAttributes(
                array = this,
                textColorOverride = null,
                backgroundColorOverride = null,
                borderWidthOverride = null,
                borderColorOverride = null
            )
        }
        // Padding, minimum size and text may have changed, so a new measure pass is needed.
        requestLayout()
    }

    fun setAppearanceFromAttr(attrRes: Int) {
        StyleHost.StyleApplier.applyFromAttr(this, attrRes)
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(
        array: TypedArray,
        textColorOverride: Int?,
        backgroundColorOverride: ColorStateList?,
        borderWidthOverride: Int?,
        borderColorOverride: ColorStateList?,
    ) {
        // A resource id of 0 counts as no style: the text view is hidden and keeps its current
        // appearance.
        val textStyle = array.getResourceId(0, 0)
            .takeIf { it != 0 }

        textView.isVisible = textStyle != null
        if (textStyle != null) {
            textView.setTextAppearance(textStyle)
        }

        val paddingStart = array.getDimensionPixelSize(7, 0)
        val paddingEnd = array.getDimensionPixelSize(8, 0)
        // Only the horizontal padding comes from the style; top and bottom keep the text view's
        // current values.
        textView.setPaddingRelative(
            paddingStart,
            textView.paddingTop,
            paddingEnd,
            textView.paddingBottom,
        )
        // With no override and no attribute, the color is 0, which is fully transparent.
        textView.setTextColor(textColorOverride ?: array.getColor(1, 0))
        textView.text = array.getText(5)
        textView.setLines(array.getInteger(6, 0))
        // The value is negated so a positive dimension lifts the text: 3px moves it up by 3px.
        textView.translationY = -array.getDimension(47, 0f)

        val backgroundColor = backgroundColorOverride
            ?: v_2.h1(24, context, array)
        val borderWidth = borderWidthOverride ?: array.getDimensionPixelOffset(46, 0)
        val borderColor = borderColorOverride
            ?: v_2.h1(45, context, array)

        val minWidth = array.getDimensionPixelSize(3, 0)
        val minHeight = array.getDimensionPixelSize(4, 0)

        // минимальный размер учитывает обводку с обеих сторон
        minimumWidth = minWidth + if (borderWidth != 0) borderWidth * 2 else 0
        minimumHeight = minHeight + if (borderWidth != 0) borderWidth * 2 else 0

        val radiusParam = array.getDimension(25, 0f)

        val shape = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            setStroke(borderWidth, borderColor)
            cornerRadius = radiusParam
        }

        // One drawable instance backs both the badge and backgroundView, so both share its color,
        // stroke and corner radius.
        background = shape
        backgroundView.background = shape

        // The decorator reads its own values from the same array at the indices passed here; index
        // 25 is also the one read for the corner radius.
        decorator.applyAttributes(
            context,
            array,
            startIconDrawable = null,
            37,
            36,
            25,
        )

        val animationDuration = array.getInteger(42, 0)
            .takeIf { it != 0 }

        // Example: a duration of 200 with scales 0.5 and 1.0 gives params that grow the badge from
        // half size to full size over 200 ms.
        animationParams = animationDuration?.let {
            val scaleFrom = array.getFloat(43, 0f)
            val scaleTo = array.getFloat(44, 0f)
            // These four floats become the control points of the cubic Bézier curve that
            // PathInterpolator follows in setVisibility.
            val interpolatorX1 = array.getFloat(38, 0f)
            val interpolatorY1 = array.getFloat(40, 0f)
            val interpolatorX2 = array.getFloat(39, 0f)
            val interpolatorY2 = array.getFloat(41, 0f)
            return@let BadgeAnimationParams(
                targetView = this@Badge,
                duration = it.toLong(),
                startScale = scaleFrom,
                endScale = scaleTo,
                interpolatorX1 = interpolatorX1,
                interpolatorY1 = interpolatorY1,
                interpolatorX2 = interpolatorX2,
                interpolatorY2 = interpolatorY2,
            )
        }
        // A nonzero value builds a BadgeAnimationSetup on backgroundView; the object is not kept,
        // and its effects come from its init block.
        array.getInteger(28, 0)
            .takeIf { it != 0 }
            ?.let {
                // остальные атрибуты анимации читаются, но не используются
                array.getInteger(27, 0)
                val durationEnter = array.getInteger(32, 0)
                array.getFloat(26, 0f)
                array.getFloat(35, 0f)
                array.getFloat(33, 0f)
                val scaleFrom = array.getFloat(34, 0f)
                val alphaTo = array.getFloat(30, 0f)
                array.getFloat(31, 0f)
                array.getFloat(29, 0f)
                BadgeAnimationSetup(backgroundView, it.toLong(), durationEnter, scaleFrom, alphaTo)
            }
    }

    override fun setVisibility(visibility: Int) {
        // The property is copied into a local value so the null check can smart-cast it.
        val animationParams = animationParams
        // The old visibility must be read before super.setVisibility changes it.
        val visibilityWas = getVisibility() == View.VISIBLE
        val visibilityNew = visibility == View.VISIBLE
        super.setVisibility(visibility)
        if (animationParams == null) return
        // Only a change into VISIBLE animates: GONE or INVISIBLE to VISIBLE plays the animation,
        // while VISIBLE to VISIBLE or any hide does not.
        if (visibilityWas || !visibilityNew) return

        // The scale is reset to startScale first, so every reveal replays from the same starting
        // size.
        animationParams.targetView.scaleX = animationParams.startScale
        animationParams.targetView.scaleY = animationParams.startScale
        animationParams.targetView.animate()
            .setDuration(animationParams.duration)
            .scaleX(animationParams.endScale)
            .scaleY(animationParams.endScale)
            .setInterpolator(
                PathInterpolator(
                    animationParams.interpolatorX1,
                    animationParams.interpolatorY1,
                    animationParams.interpolatorX2,
                    animationParams.interpolatorY2,
                )
            )
            .start()
    }

    var text: CharSequence
        get() = textView.text
        set(value) { textView.text = value }

    /**
     * The decorator paints before super.draw, so it lies under the background and the children.
     */
    override fun draw(canvas: Canvas) {
        decorator.draw(canvas, this)
        super.draw(canvas)
    }

    /**
     * This runs after super so the decorator sees this view's freshly measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        decorator.onMeasure(this)
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    fun setTextViewId(id: Int) {
        textView.id = id
    }

    /**
     * These are the values for the reveal animation in setVisibility; targetView is always the
     * badge itself.
     */
    class BadgeAnimationParams(
        val targetView: View,
        val duration: Long,
        val startScale: Float,
        val endScale: Float,
        val interpolatorX1: Float,
        val interpolatorY1: Float,
        val interpolatorX2: Float,
        val interpolatorY2: Float,
    )

    class BadgeAnimationSetup(
        targetView: View,
        duration: Long,
        durationEnter: Int,
        val scaleFrom: Float,
        alphaTo: Float,
    ) {
        /**
         * Start and end listeners are registered on targetView through ViewAnimationHost, and its
         * alpha is set at once. Both listeners are AnimationEndListener instances given this
         * setup, told apart by their first argument.
         */
        init {
            val animationHost: AnimationListenerHost = ViewAnimationHost(targetView)

            animationHost.addAnimationStartListener(AnimationEndListener(2, this))

            animationHost.addAnimationEndListener(AnimationEndListener(1, this))

            targetView.alpha = alphaTo
        }
    }
}
