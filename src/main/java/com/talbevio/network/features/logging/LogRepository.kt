package com.talbevio.network.features.logging

/**
 * Sends log lines to the backend.
 */
interface LogRepository {
    suspend fun log(level: LogLevel, message: String?, data: Map<String, String>)
}
