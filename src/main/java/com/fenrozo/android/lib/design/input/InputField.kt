/*
 * An EditText that keeps at most one formatting watcher: setFormat swaps the current
 * TextFormatWatcher for a new one built from the state and colours, and currentFormat returns the
 * last pattern set.
 */
package com.fenrozo.android.lib.design.input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.input.TextFormatWatcher
import app.input.TextState

/** The design text input: an EditText that can format what the user types to a pattern. */
class InputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var pattern: String? = null
    private var watcher: TextFormatWatcher? = null

    /** The pattern the typed text is fitted to ('#' per typed character), or null for none. */
    fun currentFormat(): String? = pattern

    /**
     * Formats the text to [pattern] with [state]'s prefix and suffix from now on, the prefix drawn in
     * [prefixColor] and a shown suffix in [errorColor].
     */
    fun setFormat(pattern: String?, state: TextState, prefixColor: Int, errorColor: Int) {
        this.pattern = pattern
        // The old watcher is removed first; otherwise both watchers would run on every edit.
        watcher?.let(::removeTextChangedListener)
        // also registers the new watcher with addTextChangedListener and keeps it, so the next
        // setFormat can remove it.
        watcher = TextFormatWatcher(this, state, prefixColor, errorColor).also(::addTextChangedListener)
    }
}
