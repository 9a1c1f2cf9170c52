/* Stand-in for the Flutter embedding's FlutterLoader: there is no Flutter app bundle here. */
package io.flutter.embedding.engine.loader

class FlutterLoader {
    /** The path a real loader gives to the app's flutter_assets. */
    fun findAppBundlePath(): String = "flutter_assets"
}
