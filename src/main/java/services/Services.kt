package services

import analytics.AnalyticsSource
import settings.SettingsSource

/** The app's settings, over their source. */
class SettingsService(private val settingsSource: SettingsSource)

/** The app's analytics, over their source. */
class AnalyticsService(private val analyticsSource: AnalyticsSource)

/** The user's token, over its source. */
class TokenService(private val tokenSource: TokenSource)

/** Where the TokenService reads the token. */
interface TokenSource
