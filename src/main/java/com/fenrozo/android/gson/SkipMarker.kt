/*
 * Marker annotation allowed on classes and fields.
 */
package com.fenrozo.android.gson

@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
annotation class SkipMarker
