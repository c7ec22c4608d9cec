package com.melvonex.android.data.features.cache

import com.melvonex.android.data.core.extensions.instantAgo
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import timber.log.Timber

/**
 * Remembers when requests of one kind were made, per key, so a cache can tell whether its content
 * is still fresh.
 */
abstract class LastRequestStore(
    private val dao: LastRequestDao,
    private val request: Request,
) {

    suspend fun hasBeenRequested(key: String): Boolean = dao.get(request, key) != null

    /**
     * True when the last request for key is older than duration. A key never requested is not
     * expired here; see isExpiredOrNotRequested.
     */
    open suspend fun isExpired(key: String, duration: Duration): Boolean {
        val lastRequest = dao.get(request, key) ?: return false
        return lastRequest.timestamp.isBefore(duration.instantAgo())
    }

    suspend fun isExpiredOrNotRequested(key: String, duration: Duration): Boolean {
        val lastRequest = dao.get(request, key)
        val result = lastRequest == null || lastRequest.timestamp.isBefore(duration.instantAgo())
        Timber.d("isExpiredOrNotRequested(%s, %s)=%s, last=%s", request, key, result, lastRequest?.timestamp)
        return result
    }

    suspend fun updateLastRequest(key: String, instant: Instant = Instant.now()) {
        dao.insert(LastRequestEntity(request = request, key = key, timestamp = instant))
    }

    suspend fun markRequested(key: String) = updateLastRequest(key)

    suspend fun forget(key: String) {
        dao.delete(request, key)
    }
}
