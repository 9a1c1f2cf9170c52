package colorstate

import android.content.res.ColorStateList
import tint.TintModel

/** This colour state list as a tint. */
fun ColorStateList.toTintModel(): TintModel = TintModel(defaultColor, this, null, null)
