package com.google.android.material.timepicker

/** A Material time-picker part under its shrunk name: [k] updates it. */
abstract class c_2 {
    abstract fun k()
}
