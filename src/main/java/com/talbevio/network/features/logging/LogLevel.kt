package com.talbevio.network.features.logging

import android.util.Log

/**
 * Severity of a remote log line. Only [levelConstant], the matching android.util.Log priority,
 * goes over the wire.
 */
enum class LogLevel(val levelConstant: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}
