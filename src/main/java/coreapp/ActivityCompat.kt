/*
 * Re-exports the AndroidX ActivityCompat under this package.
 */
package coreapp

typealias ActivityCompat = androidx.core.app.ActivityCompat
