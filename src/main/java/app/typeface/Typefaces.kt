@file:Suppress("RestrictedApi")

package app.typeface

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat

/** TypefaceCompat's font-info loader. */
object TypefaceLoader {
    val impl = this

    fun create(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int) =
        TypefaceCompat.createFromFontInfo(context, null, fonts, style)
}

/** TypefaceCompatUtil.mmap: the font file mapped into memory. */
object FontFileMapper {
    fun map(context: Context, uri: Uri) = TypefaceCompatUtil.mmap(context, null, uri)
}
