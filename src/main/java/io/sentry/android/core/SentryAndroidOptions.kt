package io.sentry.android.core

import io.sentry.SentryOptions
import io.sentry.z_2

/** Sentry's Android options. */
class SentryAndroidOptions(logger: z_2) : SentryOptions(logger)
