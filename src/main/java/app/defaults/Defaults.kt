/*
 * A marker interface whose nested implementation offers one shared instance through its companion.
 */
package app.defaults

interface Defaults {

	class DefaultsInstance : Defaults {
		companion object {
			val instance = DefaultsInstance()
		}

	}
}
