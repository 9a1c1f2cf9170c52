/*
 * Re-exports the AndroidX ContextCompat under this package.
 */
package corecontent

typealias ContextCompat = androidx.core.content.ContextCompat
