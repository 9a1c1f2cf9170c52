package el

/** Flutter's MethodCall under its shrunk name. */
typealias k_2 = io.flutter.plugin.common.MethodCall

/** The result handed to a method call's handler. */
typealias l_2 = m_2.d_2
