package com.fenrozo.android.lib.design.recyclerview.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// RecyclerView members under the short names a shrinker gave them, as RatioStretchLayoutManager calls them.

/** The orientation. */
internal val LinearLayoutManager.q: Int get() = orientation

/** The adapter's item count. */
internal fun RecyclerView.LayoutManager.F(): Int = itemCount

/** The width of the RecyclerView. */
internal val RecyclerView.LayoutManager.o: Int get() = width

/** The left padding of the RecyclerView. */
internal fun RecyclerView.LayoutManager.L(): Int = paddingLeft

/** The right padding of the RecyclerView. */
internal fun RecyclerView.LayoutManager.I(): Int = paddingRight
