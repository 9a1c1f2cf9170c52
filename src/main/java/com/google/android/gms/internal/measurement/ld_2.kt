package com.google.android.gms.internal.measurement

/** The measurement SDK's log levels under their shrunk name. */
enum class ld_2 { DEBUG, ERROR, WARN, VERBOSE, INFO }
