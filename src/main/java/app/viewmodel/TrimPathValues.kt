package app.viewmodel

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import content.TrimPath

/** Whether the trim path is switched off. */
val TrimPath.hidden: Boolean get() = isHidden

/** The animation's current value. */
fun BaseKeyframeAnimation<*, Float>.floatValue(): Float = value
