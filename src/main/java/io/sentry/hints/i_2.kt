package io.sentry.hints

/** A Sentry hint marker under its shrunk name. */
interface i_2
