package com.melvonex.android.domain.features.profiles.models

/**
 * Wraps a marker string. Built without arguments, it holds "_NO_PROFILE_".
 */
@JvmInline
value class NoProfile(val value: String = "_NO_PROFILE_") {
    companion object {
        /**
         * The marker used as profile key when no profile is chosen.
         */
        fun createDefault(): String = NoProfile().value
    }
}
