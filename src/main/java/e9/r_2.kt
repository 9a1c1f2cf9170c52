/*
 * Each get makes a new BitmapDrawable from the wrapped value, which must be a Bitmap; recycle is
 * passed straight through.
 */
package e9

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import x8.w_2

/** Glide's LazyBitmapDrawableResource under its shrunk name: a bitmap resource shown as a drawable. */
class r_2(private val resources: Resources, private val bitmap: w_2<*>) : w_2<BitmapDrawable> {
    override fun get() = BitmapDrawable(resources, bitmap.get() as Bitmap)

    override fun recycle() = bitmap.recycle()
}
