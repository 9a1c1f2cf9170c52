package content

/** A trim-path content of an animation: Lottie's class under this package's name. */
typealias TrimPath = com.airbnb.lottie.animation.content.TrimPathContent
