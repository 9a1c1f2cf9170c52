package el

import io.flutter.plugin.common.MethodChannel

/** Flutter's MethodChannel under its shrunk name. */
object m_2 {
    /** MethodChannel.Result. */
    interface d_2 : MethodChannel.Result
}
