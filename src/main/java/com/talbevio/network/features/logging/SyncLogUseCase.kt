/*
 * A suspend use case that hands level, message and data to LogRepository unchanged.
 */
package com.talbevio.network.features.logging

import javax.inject.Inject

class SyncLogUseCase @Inject constructor(
    private val logRepository: LogRepository
) {
    suspend fun log(level: LogLevel, message: String?, data: Map<String, String>) =
        logRepository.log(level, message, data)
}
