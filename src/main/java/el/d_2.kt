package el

/** Flutter's BinaryMessenger under its shrunk name. */
typealias d_2 = io.flutter.plugin.common.BinaryMessenger
