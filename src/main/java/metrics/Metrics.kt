package metrics

import clientmetrics.LogEventDropped

/** LogEventDropped under the name the store's cursor lambdas use (its Reason is inherited). */
class DropRecord(eventsDroppedCount: Long, reason: Reason) : LogEventDropped(eventsDroppedCount, reason)

/** Datatransport's StorageMetrics: the store's size and its limit, in bytes. */
data class StoreStats(val currentCacheSizeBytes: Long, val maxCacheSizeBytes: Long)
