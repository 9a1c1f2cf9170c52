/*
 * Declares a single no-argument method i for implementers.
 */
package com.fenrozo.android.lib.design.input

/** The design library's input: [i] applies its pending state. */
interface Input {
    fun i()
}
