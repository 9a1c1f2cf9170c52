package screens

/** A Flutter page fragment under this package's name. */
typealias ScreenFragment = flutterbase.BaseFlutterFragment
