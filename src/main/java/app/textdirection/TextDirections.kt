@file:JvmName("TextDirections")

package app.textdirection

import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

@JvmField
val ZERO_PAIR: Pair<Int, Int> = Pair(0, 0)

// Maps an integer direction code to the platform heuristic; unknown codes fall back to FIRSTSTRONG_LTR.
fun heuristicFor(direction: Int): TextDirectionHeuristic = when (direction) {
    0 -> TextDirectionHeuristics.LTR
    1 -> TextDirectionHeuristics.RTL
    2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
    4 -> TextDirectionHeuristics.ANYRTL_LTR
    5 -> TextDirectionHeuristics.LOCALE
    else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
}
