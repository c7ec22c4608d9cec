package com.melvonex.android.data.core.utils

import kotlinx.coroutines.flow.Flow

interface Cache<KEY, RESPONSE, OUTPUT> {
    suspend fun isEmpty(): Boolean {
        // default implementation that returns false
        return false
    }

    suspend fun put(key: KEY, response: RESPONSE)

    /**
     * Defaults to false, so a cache that doesn't override it always reports a miss.
     */
    suspend fun contains(key: KEY): Boolean = false

    fun observe(key: KEY): Flow<OUTPUT?>

    suspend fun clear()

    suspend fun remove(key: KEY)
}
