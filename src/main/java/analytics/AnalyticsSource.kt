package analytics

/** Where the AnalyticsService sends its events. */
interface AnalyticsSource
