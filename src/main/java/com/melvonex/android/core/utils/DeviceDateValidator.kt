package com.melvonex.android.core.utils

import java.time.Instant

/**
 * Validates whether the current device's date makes the app's build outdated.
 */
interface DeviceDateValidator {

    /**
     * Defaults let callers compare the current clock against a constant build timestamp.
     */
    fun isBuildOutdated(
        now : Instant = Instant.now(),
        // Build time in epoch milliseconds
        buildEpochTime : Long = 1710600113776L
    ) : Boolean
}
