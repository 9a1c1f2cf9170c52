/*
 * Lets the app put its own views into AppCompat inflation: each create hook looks up a Factory by
 * tag in a lazily built map and uses that factory's view, otherwise falling back to AppCompat's
 * default. The text and edit-text hooks also require the factory's view to be of the matching
 * AppCompat type.
 */
package com.fenrozo.android.lib.util.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatViewInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.input.CursorFixEditText
import app.textview.StyledTextView

/**
 * The layout-inflater hook: AppCompat builds every view of a themed activity through this class (the theme's
 * `viewInflaterClass`), and a tag that has a [Factory] is built by it.
 */
class AvitoLayoutInflater : AppCompatViewInflater() {

    /**
     * A TextView factory whose view is not an AppCompatTextView is ignored, and super builds the
     * default instead.
     */
    override fun createTextView(context: Context, attrs: AttributeSet?): AppCompatTextView =
        create("TextView", context, attrs) as? AppCompatTextView ?: super.createTextView(context, attrs)

    override fun createEditText(context: Context, attrs: AttributeSet?): AppCompatEditText =
        create("EditText", context, attrs) as? AppCompatEditText ?: super.createEditText(context, attrs)

    /**
     * Returns null when no factory matches the name, leaving creation to AppCompat's own handling.
     */
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? = create(name, context, attrs)

    private fun create(tag: String, context: Context, attrs: AttributeSet?): View? =
        factories[tag]?.create?.invoke(context, attrs)

    /** Builds the view for the layout tag [tag]. */
    class Factory(val tag: String, val create: (Context, AttributeSet?) -> View)

    companion object {
        const val COMPAT_TEXT_VIEW = "androidx.appcompat.widget.AppCompatTextView"
        const val EDIT_TEXT_CLASS_NAME = "androidx.appcompat.widget.AppCompatEditText"

        fun factory(tag: String, create: (Context, AttributeSet?) -> View): Factory = Factory(tag, create)

        /** The app's factories by tag. */
        private val factories: Map<String, Factory> by lazy {
            // associateBy keeps the last factory when two share a tag; the map is built on the
            // first inflation, not when the class loads.
            listOf(
                StyledTextView.textViewFactory,
                StyledTextView.compatTextViewFactory,
                CursorFixEditText.editTextFactory,
                CursorFixEditText.styledEditTextFactory,
            ).associateBy { it.tag }
        }
    }
}
