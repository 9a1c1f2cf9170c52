/* Stand-in for the Flutter embedding's FlutterLoader: there is no Flutter app bundle here. */
package io.flutter.embedding.engine.loader

class FlutterLoader {
    /** The path a real loader gives to the app's flutter_assets. */
    fun findAppBundlePath(): String = "flutter_assets"

    /** getLookupKeyForAsset: where [asset] sits in the app bundle. */
    fun lookupKeyFor(asset: String?): String = findAppBundlePath() + java.io.File.separator + asset
}
