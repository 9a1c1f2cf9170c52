package fling

import android.view.ViewConfiguration

/** Compose's fling DecelerationRate, ln(0.78) / ln(0.9). */
const val DECELERATION_RATE = 2.358201815

/** The platform's scroll friction. */
val FLING_FRICTION: Float = ViewConfiguration.getScrollFriction()
