/*
 * Holds one shared Element type token, created as an anonymous subclass.
 */
package app.util.ordering

import eo.Types
import no.Element

object TypeTokens {

  @JvmField
  val typeToken: Types.TypeToken<Element> = object : Types.TypeToken<Element>() {}
}
