package com.melvonex.android.data.core.utils

import kotlinx.coroutines.flow.Flow

/**
 * A local source of truth: read and write are required; the delete pairs (delete/remove and
 * deleteAll/clear) default to each other, so an implementation overrides one of each pair.
 */
interface Cache<KEY, RESPONSE, OUTPUT> {
    suspend fun isEmpty(): Boolean {
        // default implementation that returns false
        return false
    }

    /**
     * Whether nothing is stored for key; defaults to isEmpty().
     */
    suspend fun isEmpty(key: KEY): Boolean = isEmpty()

    suspend fun put(key: KEY, response: RESPONSE): Unit = write(key, response)

    /**
     * Defaults to false, so a cache that doesn't override it always reports a miss.
     */
    suspend fun contains(key: KEY): Boolean = false

    fun observe(key: KEY): Flow<OUTPUT?> = read(key)

    suspend fun clear(): Unit = deleteAll()

    suspend fun remove(key: KEY): Unit = delete(key)

    /**
     * Emits the stored output for key, or null when there is none (or it is stale).
     */
    fun read(key: KEY): Flow<OUTPUT?>

    suspend fun write(key: KEY, response: RESPONSE)

    suspend fun delete(key: KEY): Unit = remove(key)

    suspend fun deleteAll(): Unit = clear()
}
