package flutterscreen

/** A Flutter page fragment under this package's name. */
typealias FlutterScreenFragment = flutterbase.BaseFlutterFragment
