package androidx.compose.ui.platform

/**
 * A helper group that a shrinker merged under one short name: each member is a small app or library helper
 * that one of the callers needs, written here under the name the code calls.
 */
object v_2 {
}
