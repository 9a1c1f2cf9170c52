/*
 * Concrete Named with no extra state; it only passes the name up to Named.
 */
package app.model

class NamedItem(name: String) : Named(name)
