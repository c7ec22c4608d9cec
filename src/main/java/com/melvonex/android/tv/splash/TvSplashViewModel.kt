package com.melvonex.android.tv.splash

/**
 * Config fetch limit in milliseconds: 10_000 ms is ten seconds.
 */
const val CONFIG_FETCH_TIMEOUT_MS = 10_000

const val CONFIG_FETCH_START_TIME_MS_KEY = "config_fetch_start_time_ms"
