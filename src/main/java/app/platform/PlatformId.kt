package app.platform

/**
 * Sealed, so a when over Android and Flutter needs no else branch.
 */
internal sealed interface PlatformId {

  val id: String

  data class Android(
    override val id: String,
  ) : PlatformId

  data class Flutter(
    override val id: String,
  ) : PlatformId
}
