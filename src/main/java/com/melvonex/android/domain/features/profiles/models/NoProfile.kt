package com.melvonex.android.domain.features.profiles.models

/**
 * Wraps a marker string. Built without arguments, it holds "_NO_PROFILE_".
 */
@JvmInline
value class NoProfile(val value: String = "_NO_PROFILE_")
