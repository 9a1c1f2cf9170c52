package io.sentry.android.core

import androidx.lifecycle.LifecycleObserver

/** Sentry's AppLifecycleIntegration: [a] is its lifecycle watcher. */
class q_2(@JvmField val a: LifecycleObserver)
