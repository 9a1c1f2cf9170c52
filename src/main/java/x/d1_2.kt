package x

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication

/** Indication (foundation). */
typealias d1_2 = Indication

/** The foundation's composition locals. */
object f1_2 {
    /** LocalIndication. */
    val a_5 = LocalIndication
}
