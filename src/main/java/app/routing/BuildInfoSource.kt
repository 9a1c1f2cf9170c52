/*
 * Marker interface: a BaseSource with no members of its own.
 */
package app.routing

import common.BaseSource

interface BuildInfoSource : BaseSource
