package w2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** A helper group that a shrinker merged under one short name; here the member ChipView calls. */
object a_2 {

    object c_2 {

        /** The drawable with id [id], themed by [context]. */
        @JvmStatic
        fun b(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
    }
}
