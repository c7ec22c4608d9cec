/*
 * Checks whether the fixed build time is a year or more behind the current clock, counting whole
 * days; LocalDateTime inputs are converted through the system default zone.
 */
package com.melvonex.android.core.utils

import org.jetbrains.annotations.VisibleForTesting
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

object TimeUtil {

    @VisibleForTesting
    fun daysBetweenInstants(now: Instant, buildTime: Instant): Long {
        // The result is signed and negative when buildTime precedes now, so callers pass the
        // earlier instant first.
        return ChronoUnit.DAYS.between(now, buildTime)
    }

    @VisibleForTesting
    fun daysBetweenDateTimes(now: LocalDateTime, buildTime: LocalDateTime): Long {
        return ChronoUnit.DAYS.between(now.toSystemInstant(), buildTime.toSystemInstant())
    }

    fun isBuildOutdated(): Boolean {
        // Build time of the app in epoch milliseconds
        return isAtLeastYearApart(java.time.Instant.now(), Instant.ofEpochMilli(1710600113776L))
    }

    fun isAtLeastYearApart(now: Instant, buildTime: Instant): Boolean {
        // Partial days are truncated: buildTime plus 364 days 23 hours gives 364 and false, while
        // plus 365 days gives true.
        return daysBetweenInstants(buildTime, now) >= 365
    }

    fun isAtLeastYearApartLocal(now: LocalDateTime, buildTime: LocalDateTime): Boolean {
        val appZoneId = ZoneId.systemDefault()
        val nowInstant = now.toSystemInstant()
        val buildTimeInstant = buildTime.toSystemInstant()
        return daysBetweenInstants(buildTimeInstant, nowInstant) >= 365
    }

    fun LocalDateTime.toSystemInstant(): Instant {
        return this.atZone(ZoneId.systemDefault()).toInstant()
    }
}
