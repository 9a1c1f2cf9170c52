/*
 * Declares a Component that also exposes a Renderer and Settings.
 */
package app.config

import app.components.core.Component
import su.Renderer
import su.Settings

public interface ConfigHost : Component {

  public val renderer: Renderer

  public val settings: Settings
}
