/*
 * Tracks a side sheet's state. Its settling tracker records a target state and posts a step to the
 * main looper only when none is marked as posted.
 */
package com.google.android.material.sidesheet

import android.os.Handler
import android.os.Looper
import androidx.customview.widget.ViewDragHelper

/** Material's SideSheetBehavior: [i] its drag helper, [h] its state, [s] sets the state. */
class SideSheetBehavior {
    var i: ViewDragHelper? = null
    var h = 0

    fun s(state: Int) {
        h = state
    }

    /** Its StateSettlingTracker: [a] the target state, [b] whether a settling step is posted. */
    class c_2(val owner: SideSheetBehavior) {
        var a = 0
        var b = false

        /** Keeps settling towards [state], posting the next step. */
        fun a(state: Int) {
            a = state
            // While b is set, later calls only change the target and post nothing.
            if (!b) {
                b = true
                Handler(Looper.getMainLooper()).post(app.model.h_2(16, this))
            }
        }
    }
}
