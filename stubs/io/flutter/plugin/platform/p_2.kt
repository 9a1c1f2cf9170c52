/*
 * Stand-in for a Flutter embedding platform-view part under its shrunk name (the engine can't be had
 * here): only the member the app calls.
 */
package io.flutter.plugin.platform

/** A platform view's part: [e] sets whether it shows. */
abstract class p_2 {
    abstract fun e(visible: Boolean)
}
