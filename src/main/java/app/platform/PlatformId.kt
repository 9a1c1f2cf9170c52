package app.platform

/**
 * Sealed, so a when over AndroidId and FlutterId needs no else branch.
 */
sealed interface PlatformId {

  val id: String

  data class AndroidId(
    override val id: String,
  ) : PlatformId

  data class FlutterId(
    override val id: String,
  ) : PlatformId
}
