/*
 * Formats a count of seconds as zero-padded minutes:seconds; 125 gives 02:05, and 3600 gives 60:00
 * because minutes are not capped.
 */
@file:JvmName("TimerUseCaseKt")

package com.melvonex.android.tv.features.login.directlogin.util

import java.util.concurrent.TimeUnit

fun Long.formatSeconds(): String = String.format(
    "%02d:%02d",
    TimeUnit.SECONDS.toMinutes(this),
    (
        TimeUnit.SECONDS.toSeconds(this) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(this))
        ),
)
