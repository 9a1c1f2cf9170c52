/*
 * Field marker that selects the r0_2.s filler on a field, or marks an enum constant as the
 * default.
 */
package com.fenrozo.android.gson

@Target(AnnotationTarget.FIELD)
annotation class DefaultMarker
