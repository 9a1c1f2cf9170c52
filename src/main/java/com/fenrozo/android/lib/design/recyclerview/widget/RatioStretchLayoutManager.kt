/*
 * Lays items out as a LinearLayoutManager but stamps every child's width with one computed value.
 * The three generate methods write that width into new params, and checkLayoutParams rejects
 * params holding any other width, so RecyclerView replaces them with regenerated ones when
 * orientation, item count or the inner width changes the result.
 */
package com.fenrozo.android.lib.design.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RatioStretchLayoutManager(
    context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Fixed at 1, so a horizontal child takes exactly the inner width: a 1080 px list with 16 px
     * side paddings gives 1048.
     */
    private val ratio: Float = 1f

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return lp != null && lp.width == computeChildWidth()
    }

    // Only a horizontal list with more than one item gets a width scaled from the space inside the paddings
    private fun computeChildWidth(): Int =
        if (orientation != HORIZONTAL || itemCount <= 1) {
            RecyclerView.LayoutParams.MATCH_PARENT
        } else {
            val parentWidth = width - paddingLeft - paddingRight
            (parentWidth * ratio).toInt()
        }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            this.width = computeChildWidth()
        }
    }

    override fun generateLayoutParams(
        c: Context?, attrs: AttributeSet?
    ): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(c, attrs).apply {
            this.width = computeChildWidth()
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {

        return super.generateLayoutParams(lp).apply {
            this.width = computeChildWidth()
        }
    }


}
