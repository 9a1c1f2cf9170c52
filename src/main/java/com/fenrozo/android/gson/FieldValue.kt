/*
 * Field annotation whose string is used to fill a missing non-null field.
 */
package com.fenrozo.android.gson

@Target(AnnotationTarget.FIELD)
annotation class FieldValue(val value: String)
