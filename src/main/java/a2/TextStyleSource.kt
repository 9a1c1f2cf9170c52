/*
 * Marks where a string's style comes from: either the shared Default instance or an EmptySource
 * that carries a resource id.
 */
package a2

/** Where a string style comes from. */
open class TextStyleSource {
    companion object {
        /** The style's own resources. */
        val Default = TextStyleSource()
    }
}

/** No source; [id] is the empty resource id. */
class EmptySource(val id: Int) : TextStyleSource()
