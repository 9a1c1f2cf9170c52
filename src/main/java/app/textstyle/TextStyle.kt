/*
 * Abstract style base that holds a TextStyleSource and two string transforms, both fixed to
 * functions returning their input unchanged. The two nested subclasses each expose one shared
 * instance, built on the default source or an EmptySource.
 */
package app.textstyle

import a2.EmptySource
import a2.TextStyleSource

public abstract class TextStyle(public val source: TextStyleSource) {
    public val primaryTransform: (String) -> String = StringIdentity
    public val secondaryTransform: (String) -> String = StringPassthrough

    public class ResourceStyle(source: TextStyleSource) : TextStyle(source) {
        public companion object {
            public val instance: ResourceStyle = ResourceStyle(TextStyleSource.Default)
        }
    }

    public class EmptyStyle(source: TextStyleSource) : TextStyle(source) {
        public companion object {
            public val instance: EmptyStyle = EmptyStyle(EmptySource(0))
        }
    }
}
