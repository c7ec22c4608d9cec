/*
 * Implements LogRepository by forwarding each call to LogService, with the level converted to its
 * levelConstant.
 */
package com.talbevio.network.features.logging

import javax.inject.Inject

class LogRepositoryImpl @Inject constructor(
    private val loginService: LogService
) : LogRepository {
    override suspend fun log(level: LogLevel, message: String?, data: Map<String, String>) {
        loginService.log(level.levelConstant, message, data)
    }
}
