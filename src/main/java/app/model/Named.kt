/*
 * Base type that gives each subclass a read-only name fixed at construction.
 */
package app.model

abstract class Named(val name: String)
