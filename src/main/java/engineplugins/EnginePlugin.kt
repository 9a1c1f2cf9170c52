package engineplugins

import io.flutter.embedding.engine.loader.FlutterLoader

/** Flutter's FlutterPlugin bindings. */
object EnginePlugin {
    /** FlutterAssets: [loader] finds an asset's lookup key. */
    class AssetPaths(val loader: FlutterLoader)
}
