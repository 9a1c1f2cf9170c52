/*
 * Change callback that runs each new string through mapper.secondaryTransform and passes only the
 * result, never the raw input, to onChange.
 */
package app.textfield

import app.textstyle.TextStyle
import kotlin.jvm.internal.Lambda

class TransformingChangeHandler(private val onChange: (String) -> Unit, private val mapper: TextStyle) :
    Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(it: String) {
        onChange.invoke(mapper.secondaryTransform.invoke(it))
    }
}
