/*
 * Turns raw field text into pattern-formatted text plus a cursor position. normalizeText strips
 * the prefix, the suffix and non-alphanumerics. formatText lays the remainder into the pattern
 * between the prefix and the suffix. DEFAULT has no prefix or suffix.
 */
package app.input

/**
 * The format of a pattern input: the typed characters are fitted to a pattern ('#' takes one typed
 * character, any other character is written as is) between the [prefixSuffix] prefix and suffix.
 */
class TextState(val prefixSuffix: PrefixSuffix?) {

    class PrefixSuffix(val prefix: String?, val suffix: String?)

    /** The formatted text and where the cursor goes in it. */
    class FormatResult(val text: String, val selection: Int)

    /** The characters the user typed: [text] without prefix, suffix and the pattern's own characters. */
    fun normalizeText(text: String): String =
        text.removePrefix(prefixSuffix?.prefix.orEmpty())
            .removeSuffix(prefixSuffix?.suffix.orEmpty())
            .filter { it.isLetterOrDigit() }

    /**
     * Formats [text] (the field's text after an edit; [before] is the text before it). A deletion keeps
     * the text as typed, so backspace can pass over the pattern's characters and the prefix; an empty field
     * shows the prefix only while focused. Characters beyond the pattern are dropped.
     */
    fun formatText(
        text: CharSequence?,
        before: CharSequence,
        selection: Int,
        pattern: String?,
        hasFocus: Boolean,
    ): FormatResult {
        val typed = text?.toString().orEmpty()
        if (typed.length < before.length) return FormatResult(typed, selection)
        // A literal prefix or suffix is removed only when it is present exactly. Letters or digits
        // that are the pattern's own characters survive the filter and count as typed.
        val body = normalizeText(typed)
        if (body.isEmpty()) {
            val shown = if (hasFocus) prefixSuffix?.prefix.orEmpty() else ""
            return FormatResult(shown, shown.length)
        }
        val out = StringBuilder(prefixSuffix?.prefix.orEmpty())
        var next = 0
        // Without a pattern, every typed character is taken in order. Example: prefix "+", pattern
        // "## ##", typed "123": '1', '2', space, '3', then the loop stops, giving "+12 3".
        for (c in pattern ?: "#".repeat(body.length)) {
            // Stops as soon as the typed characters run out, so pattern characters after the last
            // typed one are not shown. Example: pattern "##-" with "12" gives "12".
            if (next == body.length) break
            out.append(if (c == '#') body[next++] else c)
        }
        // The cursor sits at the end of the typed part, before the suffix. Example: "+12 34" with
        // a suffix gives a cursor of 6.
        val cursor = out.length
        out.append(prefixSuffix?.suffix.orEmpty())
        return FormatResult(out.toString(), cursor)
    }

    companion object {
        /** No format: the watcher leaves the text alone. */
        @JvmField
        val DEFAULT = TextState(null)
    }
}
