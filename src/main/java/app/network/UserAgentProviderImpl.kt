/*
 * Builds the user agent from the build version on each read; with AppBuildInfo as the source, the
 * value ends in "4.3.1 (507) Android".
 */
package app.network

import app.routing.BuildInfoSource

class UserAgentProviderImpl(
	private val buildInfo: BuildInfoSource
) : UserAgentProvider {
	override val key: String get() = "user-agent"

	override val value: String
		get() = "Motorlane ${buildInfo.versionName} (${buildInfo.versionCode}) Android"

}
