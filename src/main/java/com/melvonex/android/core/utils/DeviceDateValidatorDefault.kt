/*
 * Flags the build as outdated when the given instant is at least a year apart from the
 * epoch-millisecond build time.
 */
package com.melvonex.android.core.utils

import java.time.Instant
import javax.inject.Inject

class DeviceDateValidatorDefault @Inject constructor() : DeviceDateValidator {

    override fun isBuildOutdated(now: Instant, buildEpochTime: Long): Boolean {
        val buildEpoch = Instant.ofEpochMilli(buildEpochTime)

        return TimeUtil.isAtLeastYearApart(now, buildEpoch)
    }
}
