/*
 * Both methods call Lottie's synchronous factory loaders, which block until parsing ends and
 * return a LottieResult holding either the composition or the failure.
 */
package app.resource

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import java.io.InputStream

/** Loads Lottie animations, cached under the key given (none when null). */
object ResourceLoader {
    fun load(context: Context, name: String, key: String?) = LottieCompositionFactory.fromAssetSync(context, name, key)

    fun decode(stream: InputStream, key: String?) = LottieCompositionFactory.fromJsonInputStreamSync(stream, key)
}
